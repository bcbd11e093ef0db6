/*
 * Request body for one collected event: action name, data and ab maps, log id, timestamp and
 * format version. Two factories build it from a stored CollectInfo, one field by field and the
 * other by parsing a whole stored JSON body.
 */
package cn.lanvabex.lib.collect.model;

import cn.lanvabex.lib.collect.db.bean.CollectInfo;
import cn.lanvabex.lib.collect.utils.JsonUtils;

import java.io.Serializable;
import java.util.Map;

public class CollectModel extends BaseRequestModel implements Serializable {
    private String ac;
    private Map data;
    private Map ab;
    private String log_id;
    /**
     * Defaults to the creation time in milliseconds, so a model built without setT carries the
     * moment it was made.
     */
    long t = System.currentTimeMillis();
    private String md_ver;

    public Map getAb() {
        return ab;
    }

    public String getAc() {
        return ac;
    }

    public Map getData() {
        return data;
    }

    public String getLog_id() {
        return log_id;
    }

    public String getMd_ver() {
        return md_ver;
    }

    public long getT() {
        return t;
    }


    /**
     * Rebuilds from stored fields: data and ab are parsed from JSON strings into maps, md_ver is
     * fixed to 2.0 and t is the stored time, while log_id stays null. A null info gives an empty
     * model stamped with the current time.
     */
    public static CollectModel change(CollectInfo collectInfo) {
        CollectModel collectModel = new CollectModel();
        if (collectInfo == null) return collectModel;
        collectModel.setAc(collectInfo.getAc());
        collectModel.setMd_ver("2.0");
        collectModel.setData(JsonUtils.parseJsonToMap(collectInfo.getData()));
        collectModel.setAb(JsonUtils.parseJsonToMap(collectInfo.getAb()));
        collectModel.setT(collectInfo.getT());
        return collectModel;
    }
    public static CollectModel changeToModel(CollectInfo info) {
        CollectModel collectModel = new CollectModel();
        if (info == null) {
            return collectModel;
        }
        // Here the whole model, log_id and md_ver included, comes from the stored JSON body rather
        // than from separate fields.
        return JsonUtils.fromJsonToBean(info.getCollectBody(), CollectModel.class);
    }

    public void setAb(Map ab) {
        this.ab = ab;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public void setData(Map data) {
        this.data = data;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setMd_ver(String md_ver) {
        this.md_ver = md_ver;
    }

    public void setT(long t) {
        this.t = t;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("CollectModel{").append("ac='");
        builder.append(ac);
        builder.append('\'').append(", data=");
        builder.append(data);
        builder.append(", ab=");
        builder.append(ab);
        builder.append(", log_id='");
        builder.append(log_id);
        builder.append('\'');
        builder.append(", t=");
        builder.append(t);
        builder.append(", md_ver='");
        builder.append(md_ver);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
