/*
 * Retrofit interface for the WeChat OAuth2 token call: a GET to oauth2/access_token, relative to
 * the configured base URL, with four query parameters, delivered as an RxJava Observable.
 */
package com.android.sdk.social.wechat;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

interface WechatApi {

    @GET("oauth2/access_token")
    Observable<AccessTokenResponse> getAccessToken(
            @Query("appid") String appId,
            @Query("secret") String secret,
            @Query("code") String code,
            @Query("grant_type") String grantType
    );
}
