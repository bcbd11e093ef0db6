// Stand-in for the QQ open SDK (com.tencent.tauth): result listener of a QQ request.
package com.tencent.tauth;

public interface IUiListener {
    void onError(UiError error);
}
