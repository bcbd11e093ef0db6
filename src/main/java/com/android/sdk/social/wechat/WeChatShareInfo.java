/*
 * A builder for a web-page share. Callers set the fields in any order, then WeChatManager.send
 * calls the package-private build to turn them into a SendMessageToWX request.
 */
package com.android.sdk.social.wechat;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * A web page shared to WeChat: scene 1 to a chat, any other scene to moments.
 */
public class WeChatShareInfo {

    public static class Builder {
        /**
         * An unset scene is 0, so the share goes to moments, not a chat.
         */
        private int scene;
        private String title;
        private String url;
        private String description;
        private byte[] thumbData;

        public Builder setScene(int scene) {
            this.scene = scene;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setThumbData(byte[] thumbData) {
            this.thumbData = thumbData;
            return this;
        }

        SendMessageToWX.Req build() {
            // The page object carries only the url; the title, description and thumbnail go on the
            // message around it.
            WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
            message.title = title;
            message.description = description;
            message.thumbData = thumbData;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction tag is "webpage" followed by the current millis, so builds in
            // different milliseconds get distinct tags.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = message;
            req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            return req;
        }
    }
}
