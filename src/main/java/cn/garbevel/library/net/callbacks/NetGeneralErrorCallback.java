package cn.garbevel.library.net.callbacks;

import cn.garbevel.library.net.bean.ErrorMessage;

/** Told of the errors every request shares (HTTP 410, ret 100201). */
public interface NetGeneralErrorCallback {

    void onFailure(ErrorMessage errorMessage);
}
