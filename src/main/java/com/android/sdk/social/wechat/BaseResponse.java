/*
 * Common base type for WeChat API responses; it declares no fields or methods.
 */
package com.android.sdk.social.wechat;

@SuppressWarnings("unused")
public class BaseResponse {
}
