/*
 * Base fragment for picker screens. It loads media through a PickerPresenter and hands the user's
 * choice to an OnFinishListener. The presenter, config and listener come in through setters and
 * must be set before the view is created, because onViewCreated starts loading at once. Subclasses
 * implement startLoading, showMedia and clearMedia. The presenter calls clearMedia when a fresh
 * load starts and showMedia after each page arrives.
 */
package com.bilibili.boxing;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.presenter.PickerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择器页面的基类: 由 PickerPresenter 读取媒体, 读到后 showMedia; 选择完成时交给 OnFinishListener
 */
public abstract class AbsBoxingViewFragment extends Fragment {

    private PickerPresenter presenter;
    private BoxingConfig pickerConfig;
    private OnFinishListener onFinishListener;

    public interface OnFinishListener {
        void onBoxingFinish(List<BaseMedia> medias);
    }

    public abstract void startLoading();

    public abstract void showMedia();

    public abstract void clearMedia();

    public void setPresenter(PickerPresenter presenter) {
        this.presenter = presenter;
    }

    public void setPickerConfig(BoxingConfig config) {
        this.pickerConfig = config;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    /**
     * startLoading runs here each time a view is created, including after the view is rebuilt.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startLoading();
    }

    /**
     * Needs setPresenter to have been called; the presenter is used without a null check.
     */
    protected void loadMediasByAlbumId(int type, String albumId) {
        presenter.loadMedias(type, albumId);
    }

    protected boolean hasNextPage() {
        return presenter.hasNextPage();
    }

    protected boolean canLoadNextPage() {
        return presenter.canLoadNextPage();
    }

    protected void onLoadNextPage() {
        presenter.onLoadNextPage();
    }

    /**
     * With no config set, the limit is 9, the same as BoxingConfig's default.
     */
    protected int getMaxCount() {
        return pickerConfig == null ? 9 : pickerConfig.getMaxCount();
    }

    /**
     * 按 selected 标记 all 中各项是否选中
     */
    protected void checkSelectedMedia(List<BaseMedia> all, List<BaseMedia> selected) {
        // contains relies on BaseMedia.equals, so a media counts as selected when an item in
        // selected has the same class and uri, even if it is a different object. A null selected
        // list clears every mark.
        for (BaseMedia media : all) {
            media.setSelected(selected != null && selected.contains(media));
        }
    }

    protected void onFinish(List<BaseMedia> medias) {
        if (onFinishListener != null) {
            // The listener gets a new list, so later changes to the caller's list do not reach it.
            // With no listener set, finishing does nothing.
            onFinishListener.onBoxingFinish(new ArrayList<>(medias));
        }
    }
}
