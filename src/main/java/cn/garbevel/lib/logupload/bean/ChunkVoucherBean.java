/*
 * Holds network response data that is filled through setters and printed through toString. The
 * outer class pairs NetResultBase's ret with a DataBean describing a request: a header map, a URL,
 * a method string and an integer expiry. MultiCallbackBean is a separate static response type with
 * its own nested DataBean that wraps one FetchDraftData MediaBean, alongside detail, msg and etag
 * strings. Both nested DataBean classes are Serializable, and neither response class validates its
 * fields.
 */
package cn.garbevel.lib.logupload.bean;

import java.io.Serializable;
import java.util.HashMap;

public class ChunkVoucherBean extends NetResultBase {


    /**
     * Null until setData is called, and printed as null in that case.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ChunkVoucherBean{ret=");
        builder.append(getRet());
        // Nothing separates this label from the ret value, so the output reads
        // ChunkVoucherBean{ret=…data=…} followed by a space and NetResultBase's own toString.
        builder.append("data=");
        builder.append(data);
        return builder
                .append("} ")
                .append(super.toString())
                .toString();
    }

    public static class DataBean implements Serializable {

        /**
         * Values are untyped Objects. The map stays null until setHeaders is called, and toString
         * prints it as null.
         */
        private HashMap<String, Object> headers;
        private String url;
        private String method;
        /**
         * Defaults to 0 when never set.
         */
        private int expire_sec;

        public HashMap<String, Object> getHeaders() {
            return headers;
        }

        public void setHeaders(HashMap<String, Object> headers) {
            this.headers = headers;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public int getExpire_sec() {
            return expire_sec;
        }

        public void setExpire_sec(int expire_sec) {
            this.expire_sec = expire_sec;
        }

        @Override
        public String toString() {
            // With no headers, url "u", method "PUT" and expire_sec 60, the result is
            // DataBean{headers=null, url='u', method='PUT', expire_sec=60}.
            final StringBuilder builder = new StringBuilder("DataBean{headers=");
            builder.append(headers);
            builder.append(", url='");
            builder.append(url).append('\'').append(", method='");
            builder.append(method).append('\'').append(", expire_sec=");
            return builder.append(expire_sec).append('}').toString();
        }
    }


    /**
     * Static, so it does not depend on an outer instance. Inside it the name DataBean means its
     * own nested class, not the outer one.
     */
    public static class MultiCallbackBean extends NetResultBase {

        private DataBean data;
        private String detail;
        private String msg;
        private String etag;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getEtag() {
            return etag;
        }

        public void setEtag(String etag) {
            this.etag = etag;
        }

        @Override
        public String toString() {
            // The printed prefix is EtagQueryBean rather than this class's name, and unlike the
            // outer class no super.toString() is appended.
            final StringBuilder builder = new StringBuilder("EtagQueryBean{ret=");
            builder.append(getRet());
            builder.append("data=");
            builder.append(data);
            builder.append(", detail='");
            builder.append(detail).append('\'').append(", msg='");
            builder.append(msg).append('\'').append(", etag='");
            return builder.append(etag).append('\'').append('}').toString();
        }

        public static class DataBean implements Serializable {

            /**
             * May be null. toString checks for this explicitly.
             */
            private FetchDraftData.DraftData.MediaBean photo;

            public FetchDraftData.DraftData.MediaBean getPhoto() {
                return photo;
            }

            public void setPhoto(FetchDraftData.DraftData.MediaBean photo) {
                this.photo = photo;
            }

            @Override
            public String toString() {
                // A missing photo prints as DataBean{album_photo=empty}. The label differs from
                // the field name.
                return new StringBuilder("DataBean{album_photo=")
                        .append(photo == null ? "empty" : photo.toString())
                        .append('}')
                        .toString();
            }
        }
    }
}
