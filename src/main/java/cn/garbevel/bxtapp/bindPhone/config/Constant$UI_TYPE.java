package cn.garbevel.bxtapp.bindPhone.config;

/**
 * Auth page layouts. Only CUSTOM_XML maps to a config in BaseUIConfig.init.
 */
public enum Constant$UI_TYPE {
    FULL_PORT, //全屏竖版
    FULL_LAND, //全屏横版
    DIALOG_PORT, //弹窗竖版
    DIALOG_LAND, //弹窗横版
    DIALOG_BOTTOM, //弹窗底部
    CUSTOM_VIEW, //自定义view
    CUSTOM_XML //自定义xml
}
