/*
 * A Gson bean for the chunk_info answer. Its DataBean carries the storage key, upload_id and
 * callback_url, plus the file's chunk layout. ChunksBean gives each chunk's number, offset, size
 * and readiness. PartBean pairs an uploaded chunk's number with its ETag, and a list of them sits
 * in DataBean.parts. The status fields come from NetResultBase.
 */
package cn.garbevel.lib.logupload.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of chunk_info: where the file goes (key, upload_id, callback_url) and its chunks. ret 8
 * with data.photo means the file is already stored.
 */
public class LogChunkInfoBean extends NetResultBase {

    /**
     * Holds the whole answer body; it is null when the JSON has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        // Appends the base class's toString, so the logs show the status fields too.
        return "LogChunkInfoBean{data=" + data + "} " + super.toString();
    }

    public static class DataBean implements Serializable {
        private String key;
        private String upload_id;
        private String callback_url;
        /**
         * The planned slices of the file, as sent in the answer.
         */
        private List<ChunksBean> chunks;
        /**
         * The uploaded parts. This is the only field of DataBean with a setter, so the caller can
         * fill it in.
         */
        private List<PartBean> parts;
        /**
         * The chunk count is an int, while each chunk's offset and size are longs.
         */
        private int chunk_cnt;
        private FetchDraftData.DraftData.MediaBean photo;

        public String getKey() {
            return key;
        }

        public String getUpload_id() {
            return upload_id;
        }

        public String getCallback_url() {
            return callback_url;
        }

        public List<ChunksBean> getChunks() {
            return chunks;
        }

        public List<PartBean> getParts() {
            return parts;
        }

        public void setParts(List<PartBean> parts) {
            this.parts = parts;
        }

        public int getChunk_cnt() {
            return chunk_cnt;
        }

        public FetchDraftData.DraftData.MediaBean getPhoto() {
            return photo;
        }

        @Override
        public String toString() {
            // callback_url and photo are left out of this text.
            return "DataBean{key='" + key + "', upload_id='" + upload_id + "', chunk_cnt=" + chunk_cnt
                    + ", chunks=" + chunks + ", parts=" + parts + '}';
        }

        /** One chunk of the file: its number, where it starts and how long it is. */
        public static class ChunksBean implements Serializable {
            private int chunk_num;
            /**
             * Offset and size are longs, so chunk positions beyond the int range still fit.
             */
            private long offset;
            private long chunk_size;
            /**
             * Gson reads the JSON key is_ready into this field; the other fields use their own
             * names as keys.
             */
            @SerializedName("is_ready")
            private boolean ready;

            public int getChunk_num() {
                return chunk_num;
            }

            public long getOffset() {
                return offset;
            }

            public long getChunk_size() {
                return chunk_size;
            }

            public boolean isReady() {
                return ready;
            }

            @Override
            public String toString() {
                return "ChunksBean{chunk_num=" + chunk_num + ", offset=" + offset + ", chunk_size="
                        + chunk_size + ", is_ready=" + ready + '}';
            }
        }

        /** An uploaded chunk: its number and the ETag the storage answered. */
        public static class PartBean implements Serializable {
            private int num;
            private String etag;

            public int getNum() {
                return num;
            }

            /**
             * num is settable while etag is not, so the etag comes only from deserialization.
             */
            public void setNum(int num) {
                this.num = num;
            }

            public String getEtag() {
                return etag;
            }

            @Override
            public String toString() {
                return "PartBean{num=" + num + ", etag='" + etag + "'}";
            }
        }
    }
}
