/*
 * Base for server responses, carrying the numeric ret status; isSuccess treats only ret 1 as
 * success, and any other value, including the default 0, as failure.
 */
package cn.lanvabex.lib.collect.model;

import java.io.Serializable;

public class BaseResponseModel extends BaseModel implements Serializable {
    int ret;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public boolean isSuccess() {
        return ret == 1;
    }

    @Override
    public String toString() {
        return new StringBuilder("BaseResponseModel{")
                .append("ret=").append(ret).append('}')
                .toString();
    }
}
