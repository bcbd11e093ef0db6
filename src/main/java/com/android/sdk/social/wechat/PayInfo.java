/*
 * An immutable holder for the fields WeChatManager.pay copies into a PayReq. The fields are
 * package-private, so only this package reads them. outTradeNo travels as the request's extData
 * and comes back in the pay response.
 */
package com.android.sdk.social.wechat;

/**
 * A prepaid WeChat Pay order as the backend hands it out.
 */
public class PayInfo {

    final String appId;
    final String partnerId;
    final String prepayId;
    final String packageValue;
    final String nonceStr;
    final String timestamp;
    final String sign;
    final String outTradeNo;

    public PayInfo(String appId, String partnerId, String prepayId, String packageValue,
                   String nonceStr, String timestamp, String sign, String outTradeNo) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timestamp = timestamp;
        this.sign = sign;
        this.outTradeNo = outTradeNo;
    }
}
