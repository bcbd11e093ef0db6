package cn.garbevel.lib.logupload.bean;

import java.io.Serializable;

/** The stored-material beans the upload answers carry. */
public class FetchDraftData {

    public static class DraftData {

        /** A stored file (photo, video or log): its key and etag. */
        public static class MediaBean implements Serializable {
            private String key;
            private String etag;

            public String getKey() {
                return key;
            }

            public String getEtag() {
                return etag;
            }

            @Override
            public String toString() {
                return "MediaBean{key='" + key + "', etag='" + etag + "'}";
            }
        }

        /** A stored music file: its key and etag. */
        public static class MusicsBean implements Serializable {
            private String key;
            private String etag;

            public String getKey() {
                return key;
            }

            public String getEtag() {
                return etag;
            }
        }
    }
}
