/*
 * Request model for one fragment visit, holding enter and leave times as longs; the one-argument
 * constructor sets only enterTime, so leaveTime stays 0 until setLeaveTime is called.
 */
package cn.lanvabex.lib.collect.model;

import java.io.Serializable;

public class CollectFragmentModel extends BaseRequestModel implements Serializable {
    private long enterTime;
    private long leaveTime;

    public long getEnterTime() {
        return enterTime;
    }

    public long getLeaveTime() {
        return leaveTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    public void setLeaveTime(long leaveTime) {
        this.leaveTime = leaveTime;
    }

    @Override
    public String toString() {
        return new StringBuilder("CollectFragmentModel{")
                .append("enterTime=").append(enterTime)
                .append(", leaveTime=").append(leaveTime)
                .append('}')
                .toString();
    }

    public CollectFragmentModel(long enterTime) {
        this.enterTime = enterTime;
    }

    public CollectFragmentModel() {
    }
}
