/*
 * Request model for one event with typed data: ac names the action, data holds an
 * XngCollectEventBase, ab is a raw HashMap and t is the timestamp.
 */
package cn.lanvabex.lib.collect.model;

import java.io.Serializable;
import java.util.HashMap;

public class XngCollectModel extends BaseRequestModel implements Serializable {
    String ac;
    /**
     * Defaults to the creation time in milliseconds; setT replaces it.
     */
    long t = System.currentTimeMillis();
    XngCollectEventBase data;
    HashMap ab;

    public HashMap getAb() {
        return ab;
    }

    public String getAc() {
        return ac;
    }

    public XngCollectEventBase getData() {
        return data;
    }

    public long getT() {
        return t;
    }

    public void setAb(HashMap ab) {
        this.ab = ab;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public void setData(XngCollectEventBase data) {
        this.data = data;
    }

    public void setT(long t) {
        this.t = t;
    }

    @Override
    public String toString() {
        // Lists ab first, then ac, data and t, which differs from the field order.
        final StringBuilder builder = new StringBuilder("XngCollectModel{").append("ab=");
        builder.append(ab);
        builder.append(", ac='");
        builder.append(ac);
        builder.append('\'').append(", data=");
        builder.append(data);
        builder.append(", t=");
        builder.append(t);
        builder.append('}');
        return builder.toString();
    }
}
