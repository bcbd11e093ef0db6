/*
 * Parcelable snapshot of experiment state kept in MMKV: the full list, the selected list and a
 * string-to-string report map. writeToParcel writes the two lists, then the map's size followed by
 * each key and value, and the Parcel constructor reads them back in that same order.
 */
package cn.lanvabex.lib.collect.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbTestLocalModel implements Parcelable {

    private List<AbTestListMode.DataBean.ExpsBean> allAbData;
    private List<AbTestListMode.DataBean.ExpsBean> data;
    private Map<String, String> mReportAbMap;

    /**
     * Falls back to a fresh empty list when the field is null but does not store it, so items
     * added to that fallback are lost; getData works the same way.
     */
    public List<AbTestListMode.DataBean.ExpsBean> getAllAbData() {
        return allAbData == null ? new ArrayList<AbTestListMode.DataBean.ExpsBean>() : allAbData;
    }

    public List<AbTestListMode.DataBean.ExpsBean> getData() {
        return data == null ? new ArrayList<AbTestListMode.DataBean.ExpsBean>() : data;
    }

    /**
     * Unlike the list getters, this keeps the map it creates, so later puts stay on this model.
     */
    public Map<String, String> getReportAbMap() {
        if (mReportAbMap == null) {
            mReportAbMap = new HashMap<>();
        }
        return mReportAbMap;
    }

    public void setAllAbData(List<AbTestListMode.DataBean.ExpsBean> allAbData) {
        this.allAbData = allAbData;
    }

    public void setData(List<AbTestListMode.DataBean.ExpsBean> data) { this.data = data; }

    public void setReportAbMap(Map<String, String> reportAbMap) { this.mReportAbMap = reportAbMap; }

    @Override
    public int describeContents() { return 0; }

    public AbTestLocalModel() {
        allAbData = new ArrayList<>();
        data = new ArrayList<>();
        mReportAbMap = new HashMap<>();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.allAbData);
        dest.writeTypedList(this.data);
        // The size goes first so the reader knows how many key and value pairs follow; HashMap
        // iteration order is not fixed, so the pair order may differ between writes of the same
        // map.
        dest.writeInt(this.mReportAbMap.size());
        for (Map.Entry<String, String> entry : this.mReportAbMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    protected AbTestLocalModel(Parcel in) {
        this.allAbData = in.createTypedArrayList(AbTestListMode.DataBean.ExpsBean.CREATOR);
        this.data = in.createTypedArrayList(AbTestListMode.DataBean.ExpsBean.CREATOR);
        int mReportAbMapSize = in.readInt();
        // Presized to the stored count, and filled by reading one key and then one value per pair.
        this.mReportAbMap = new HashMap<>(mReportAbMapSize);
        for (int i = 0; i < mReportAbMapSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.mReportAbMap.put(key, value);
        }
    }

    public static final Creator<AbTestLocalModel> CREATOR = new Creator<AbTestLocalModel>() {
        @Override
        public AbTestLocalModel createFromParcel(Parcel source) {
            return new AbTestLocalModel(source);
        }

        @Override
        public AbTestLocalModel[] newArray(int size) {
            return new AbTestLocalModel[size];
        }
    };
}
