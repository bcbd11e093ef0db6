/*
 * Public response type extending BaseResponse with no members of its own.
 */
package com.android.sdk.social.wechat;

@SuppressWarnings("unused")
public class UserInfoResponse extends BaseResponse {
}
