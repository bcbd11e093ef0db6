/*
 * Settings for one pick. The mode fixes photo or video and single or multiple choice. Chained
 * setters add a camera cell, the selection limit, a tag, a template and a placeholder resource.
 * The mode is final. Everything else can be changed on the same object after construction.
 */
package com.bilibili.boxing.model.config;

import com.bilibili.boxing.model.entity.MediaSelectTag;
import com.bilibili.boxing.model.entity.TemplateWrappers;

/**
 * 选择器的配置: 选照片或视频、单选或多选、是否带拍照格、最多可选数量
 */
public class BoxingConfig {

    public enum PickMode {
        SINGLE_IMG, MULTI_IMG, SINGLE_VIDEO, MULTI_VIDEO
    }

    private final PickMode mode;
    private boolean needCamera;
    /**
     * Used when withMaxCount is never called; AbsBoxingViewFragment falls back to the same 9 when
     * it has no config.
     */
    private int maxCount = 9;
    private MediaSelectTag tag;
    private TemplateWrappers template;
    private int mediaPlaceHolderRes;

    public BoxingConfig(PickMode mode) {
        this.mode = mode;
    }

    /**
     * Can only switch the camera cell on; a config has no way to turn it off again.
     */
    public BoxingConfig needCamera() {
        this.needCamera = true;
        return this;
    }

    public BoxingConfig withMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public BoxingConfig withTag(MediaSelectTag tag) {
        this.tag = tag;
        return this;
    }

    public BoxingConfig withTemplate(TemplateWrappers template) {
        this.template = template;
        return this;
    }

    public BoxingConfig withMediaPlaceHolderRes(int res) {
        this.mediaPlaceHolderRes = res;
        return this;
    }

    public PickMode getMode() {
        return mode;
    }

    public boolean isNeedCamera() {
        return needCamera;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public MediaSelectTag getTag() {
        return tag;
    }

    public TemplateWrappers getTemplate() {
        return template;
    }

    public int getMediaPlaceHolderRes() {
        return mediaPlaceHolderRes;
    }

    /**
     * True for both video modes; both image modes give false.
     */
    public boolean isVideoMode() {
        return mode == PickMode.SINGLE_VIDEO || mode == PickMode.MULTI_VIDEO;
    }
}
