/*
 * Package-private response type for the access-token request; it adds no members to BaseResponse.
 */
package com.android.sdk.social.wechat;

@SuppressWarnings("unused")
class AccessTokenResponse extends BaseResponse {
}
