/*
 * Process-wide holder of the config for the current pick. It stays null until setBoxingConfig is
 * called and keeps the last config set.
 */
package com.bilibili.boxing.model;

import com.bilibili.boxing.model.config.BoxingConfig;

/**
 * 保存当前这次选择的配置
 */
public class BoxingManager {

    private static final BoxingManager INSTANCE = new BoxingManager();

    /**
     * Null until set; readers must handle that case.
     */
    private BoxingConfig boxingConfig;

    private BoxingManager() {
    }

    public static BoxingManager getInstance() {
        return INSTANCE;
    }

    public BoxingConfig getBoxingConfig() {
        return boxingConfig;
    }

    public void setBoxingConfig(BoxingConfig boxingConfig) {
        this.boxingConfig = boxingConfig;
    }
}
