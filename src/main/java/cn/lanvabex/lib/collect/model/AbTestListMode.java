/*
 * Parcelable response model for the experiment list: a DataBean holding ExpsBean entries, each
 * with a version, a name, a config string and a published flag, plus a message, with ret inherited
 * from BaseResponseModel. Each class writes its fields to a Parcel and reads them back in the same
 * order in its Parcel constructor, so a field change must be made in both places. At the outer
 * level only data and msg are written, so an instance rebuilt from a parcel has ret 0 and
 * isSuccess false.
 */
package cn.lanvabex.lib.collect.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AbTestListMode extends BaseResponseModel implements Parcelable {

    private String msg;
    private DataBean data;

    public DataBean getData() { return data; }

    public String getMsg() { return msg; }

    public void setData(DataBean data) { this.data = data; }

    public void setMsg(String msg) { this.msg = msg; }

    public static class DataBean implements Parcelable {

        /**
         * One experiment; equality and hash code use all four fields, so two entries match only
         * when version, name, config and flag all agree.
         */
        public static class ExpsBean implements Parcelable {

            private String version; //版本号
            private String expName;
            private String config;
            private boolean isPublish;

            public String getConfig() { return config; }

            public String getExpName() { return expName; }

            public boolean getIsPublish() { return isPublish; }

            public String getVersion() { return version; }

            public void setConfig(String config) { this.config = config; }

            public void setExpName(String expName) { this.expName = expName; }

            public void setIsPublish(boolean isPublish) { this.isPublish = isPublish; }

            public void setVersion(String version) { this.version = version; }

            @Override
            public String toString() {
                return new StringBuilder("ExpsBean{")
                        .append("version='").append(version).append('\'')
                        .append(", expName='").append(expName).append('\'')
                        .append(", config='").append(config).append('\'')
                        .append(", isPublish=").append(isPublish).append('}')
                        .toString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.version);
                dest.writeString(this.expName);
                dest.writeString(this.config);
                // The boolean travels as a byte, 1 for true and 0 for false, and the reader treats
                // any nonzero byte as true.
                dest.writeByte(this.isPublish ? (byte) 1 : (byte) 0);
            }

            public ExpsBean() {
            }

            /**
             * Reads in write order: version, expName, config, then the flag byte.
             */
            protected ExpsBean(Parcel in) {
                this.version = in.readString();
                this.expName = in.readString();
                this.config = in.readString();
                this.isPublish = in.readByte() != 0;
            }

            public static final Creator<ExpsBean> CREATOR = new Creator<ExpsBean>() {
                @Override
                public ExpsBean createFromParcel(Parcel source) {
                    return new ExpsBean(source);
                }

                @Override
                public ExpsBean[] newArray(int size) {
                    return new ExpsBean[size];
                }
            };

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (obj == null || getClass() != obj.getClass()) return false;
                ExpsBean that = (ExpsBean) obj;
                // TextUtils.equals treats two nulls as equal, so entries with null configs still
                // compare equal.
                return that.isPublish == isPublish
                        && TextUtils.equals(that.version, version)
                        && TextUtils.equals(that.expName, expName)
                        && TextUtils.equals(that.config, config);
            }

            @Override
            public int hashCode() { return Objects.hash(version, expName, config,isPublish); }
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
        private List<ExpsBean> exps;

        /**
         * Creates and keeps an empty list when none is set, so this never returns null, and items
         * added to the returned list stay in the bean.
         */
        public List<ExpsBean> getExps() {
            if(exps == null){
                exps = new ArrayList<>();
            }
            return exps;
        }

        public void setExps(List<ExpsBean> exps) { this.exps = exps; }

        public DataBean() { }

        @Override
        public int describeContents() { return 0; }

        /**
         * Writes the list with a count prefix; a null list is written as a marker that
         * createTypedArrayList reads back as null, which getExps then turns into an empty list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) { dest.writeTypedList(this.exps); }

        protected DataBean(Parcel in) { this.exps = in.createTypedArrayList(ExpsBean.CREATOR); }
    }

    public static final Creator<AbTestListMode> CREATOR = new Creator<AbTestListMode>() {
        @Override
        public AbTestListMode createFromParcel(Parcel source) { return new AbTestListMode(source); }

        @Override
        public AbTestListMode[] newArray(int size) { return new AbTestListMode[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // data is written as a nested Parcelable with its class name, so the reader passes
        // DataBean's class loader to rebuild it.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.msg);
    }

    public AbTestListMode() { }

    protected AbTestListMode(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.msg = in.readString();
    }
}
