/*
 * RxJava mapping function from an AccessTokenResponse to an Object, keeping the WechatApi it was
 * built with in a public final field.
 */
package com.android.sdk.social.wechat;

import io.reactivex.functions.Function;

public final class AccessTokenMapper implements Function<AccessTokenResponse, Object> {

    public final WechatApi api;

    public AccessTokenMapper(WechatApi api) {
        this.api = api;
    }

    @Override
    public final Object apply(AccessTokenResponse tokenResponse) {
        throw null;
    }
}
