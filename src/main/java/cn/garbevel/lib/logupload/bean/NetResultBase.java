/*
 * Holds the ret status code of a network result; isSuccess is true only for 1, so an unset ret (0
 * by default) counts as a failure.
 */
package cn.garbevel.lib.logupload.bean;

import java.io.Serializable;

/**
 * 网络请求基类
 */
public class NetResultBase implements Serializable {
    /**
     * 1 成功，其他值失败
     */
    int ret;
    public int getRet() {
        return ret;
    }
    public boolean isSuccess() {
        return ret == 1;
    }
    public void setRet(int ret) {
        this.ret = ret;
    }
    @Override
    public String toString() {
        return "NetResultBase{" +
                "ret=" + ret +
                '}';
    }
}
