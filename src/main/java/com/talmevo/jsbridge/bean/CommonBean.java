/*
 * The read-only shape of a message: a handler name, a callback id and a nested DataBean. The
 * DataBean holds page and bar settings such as back behaviour, a close delay, a message, colours
 * and alpha, bounce, full screen, status bar style, button types and images. With no setters or
 * constructors, only a reflection-based parser can fill these fields, and absent keys leave null,
 * 0, 0.0 or false.
 */
package com.talmevo.jsbridge.bean;

/**
 * public_ 协议的消息
 */
public class CommonBean {

    private String handlerName;
    private String callbackID;
    private DataBean data;

    public String getHandlerName() { return handlerName; }

    public String getCallbackID() { return callbackID; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String goBackFunctionType;
        private int closeTime;
        private String message;
        private String url;
        private String type;
        /**
         * isBounce and isFullscreen keep the is prefix in the field name, so any mapper that
         * matches by field name expects exactly those keys.
         */
        private boolean isBounce;
        private boolean show;
        private String bgColor;
        /**
         * An absent alpha reads as 0.0, not 1.0.
         */
        private float bgAlpha;
        private String textColor;
        private String title;
        private boolean isFullscreen;
        private String statusBarStyle;
        private String rightImg;
        private String backImg;
        private String closeImg;
        private String leftBtnType;
        private String rightBtnType;
        private String showMessage;

        public String getGoBackFunctionType() { return goBackFunctionType; }

        public int getCloseTime() { return closeTime; }

        public String getMessage() { return message; }

        public String getUrl() { return url; }

        public String getType() { return type; }

        public boolean isBounce() { return isBounce; }

        public boolean getShow() { return show; }

        public String getBgColor() { return bgColor; }

        public float getBgAlpha() { return bgAlpha; }

        public String getTextColor() { return textColor; }

        public String getTitle() { return title; }

        public boolean isFullscreen() { return isFullscreen; }

        public String getStatusBarStyle() { return statusBarStyle; }

        public String getRightImg() { return rightImg; }

        public String getBackImg() { return backImg; }

        public String getCloseImg() { return closeImg; }

        public String getLeftBtnType() { return leftBtnType; }

        public String getRightBtnType() { return rightBtnType; }

        public String getShowMessage() { return showMessage; }
    }
}
