/*
 * Holds a response that pairs NetResultBase's ret with a DataBean and detail, msg and etag
 * strings, all filled through setters. The nested Serializable DataBean carries one FetchDraftData
 * MusicsBean and one MediaBean.
 */
package cn.garbevel.lib.logupload.bean;

import java.io.Serializable;

public class EtagQueryBean extends NetResultBase {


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
        // Unlike ChunkVoucherBean, no super.toString() is appended, and data follows ret with no
        // separator. The result is EtagQueryBean{ret=…data=…, detail='…', msg='…', etag='…'}.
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
         * Either field may be null. Nothing here requires both to be set.
         */
        private FetchDraftData.DraftData.MusicsBean music;
        private FetchDraftData.DraftData.MediaBean photo;

        public FetchDraftData.DraftData.MusicsBean getMusic() {
            return music;
        }

        public void setMusic(FetchDraftData.DraftData.MusicsBean music) {
            this.music = music;
        }

        public FetchDraftData.DraftData.MediaBean getPhoto() {
            return photo;
        }

        public void setPhoto(FetchDraftData.DraftData.MediaBean photo) {
            this.photo = photo;
        }

        @Override
        public String toString() {
            // Null fields print as null, for example DataBean{music=null, photo=null}, whereas
            // MultiCallbackBean's DataBean prints empty.
            return new StringBuilder("DataBean{music=").append(music).append(", photo=").append(photo).append('}').toString();
        }
    }
}
