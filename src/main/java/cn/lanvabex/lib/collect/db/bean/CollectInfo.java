package cn.lanvabex.lib.collect.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import cn.lanvabex.lib.collect.model.BaseModel;

import java.io.Serializable;

/**
 * 采集数据
 */
@Entity(tableName = "collect_table")
public class CollectInfo extends BaseModel implements Serializable {

    /**
     * An id of 0 means the row has no key yet; on insert it is bound through nullif(?, 0), so
     * SQLite assigns one.
     */
    @PrimaryKey(autoGenerate = true)
    private long _id;

    private String ac;
    private String ab;
    private String channel;
    private String key;
    private String mid;
    private String type;
    /**
     * The DAO compares this inclusively: a row whose t equals the argument to queryBefore or
     * deleteBefore is included.
     */
    private long t;

    @ColumnInfo(name = "user_name")
    private String userName;
    private String uid;
    private String token;

    @ColumnInfo(name = "collect_body")
    private String collectBody;

    private String data;
    /**
     * Written with bindLong and read back with getInt, so any int value round-trips.
     */
    private int encrypt;

    public String getAb() {
        return ab;
    }

    public String getAc() {
        return ac;
    }

    public String getChannel() {
        return channel;
    }

    public String getCollectBody() {
        return collectBody;
    }

    public String getData() {
        return data;
    }

    public int getEncrypt() {
        return encrypt;
    }

    public long getId() {
        return _id;
    }

    public String getKey() {
        return key;
    }

    public String getMid() {
        return mid;
    }

    public long getT() {
        return t;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setAb(String ab) {
        this.ab = ab;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCollectBody(String collectBody) {
        this.collectBody = collectBody;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setEncrypt(int encrypt) {
        this.encrypt = encrypt;
    }

    public void setId(long _id) {
        this._id = _id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setT(long t) {
        this.t = t;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Only collectBody is printed; when it is unset, the output reads collectBody='null'.
     */
    @Override
    public String toString() {
        return "CollectInfo{" +
                "collectBody='" + collectBody + '\'' +
                '}';
    }
}
