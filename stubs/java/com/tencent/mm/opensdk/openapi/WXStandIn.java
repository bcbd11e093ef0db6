// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the IWXAPI that WXAPIFactory makes,
// playing the part of the WeChat app on this device. sendReq answers at once by starting the
// app's own callback activity, <package>.wxapi.WXEntryActivity (WXPayEntryActivity for pay), with
// the answer in the intent; that activity hands the intent to handleIntent, which calls onResp.
// - sign-in: ERR_OK with a one-time code "<openId>.<nonce>" for the WeChat user signed in here
//   (openId; by default one made up once per app install);
// - share and mini program: ERR_OK;
// - pay: payErrCode, which is ERR_USER_CANCEL (not paid); only test code may set it to ERR_OK.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

public class WXStandIn implements IWXAPI {
    /** The WeChat user signed in on this device; null: the one made up for this install. */
    public static volatile String openId;
    /** What a pay request answers. */
    public static volatile int payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    private static final String TYPE = "_wxapi_command_type";
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String ERR_STR = "_wxapi_baseresp_errstr";
    private static final String TRANSACTION = "_wxapi_baseresp_transaction";
    private static final String CODE = "_wxapi_sendauth_resp_code";
    private static final String STATE = "_wxapi_sendauth_resp_state";
    private static final String PREPAY_ID = "_wxapi_payresp_prepayid";
    private static final String EXT_DATA = "_wxapi_payresp_extdata";

    private final Context context;
    private String appId;

    WXStandIn(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        Intent answer = new Intent();
        String activity = "WXEntryActivity";
        answer.putExtra(TYPE, req.getType());
        answer.putExtra(TRANSACTION, req.transaction);
        if (req instanceof SendAuth.Req) {
            answer.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK);
            answer.putExtra(CODE, userOpenId() + "." + UUID.randomUUID().toString().replace("-", ""));
            answer.putExtra(STATE, ((SendAuth.Req) req).state);
        } else if (req instanceof PayReq) {
            activity = "WXPayEntryActivity";
            answer.putExtra(ERR_CODE, payErrCode);
            answer.putExtra(PREPAY_ID, ((PayReq) req).prepayId);
            answer.putExtra(EXT_DATA, ((PayReq) req).extData);
        } else if (req instanceof SendMessageToWX.Req || req instanceof WXLaunchMiniProgram.Req) {
            answer.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK);
        } else {
            return false;
        }
        answer.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi." + activity);
        answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(answer, 0) == null) {
            return false;
        }
        context.startActivity(answer);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(TYPE)) return false;
        BaseResp resp;
        switch (intent.getIntExtra(TYPE, 0)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(CODE);
                auth.state = intent.getStringExtra(STATE);
                resp = auth;
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                PayResp pay = new PayResp();
                pay.prepayId = intent.getStringExtra(PREPAY_ID);
                pay.extData = intent.getStringExtra(EXT_DATA);
                resp = pay;
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp();
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                resp = new WXLaunchMiniProgram.Resp();
                break;
            default:
                return false;
        }
        resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        resp.errStr = intent.getStringExtra(ERR_STR);
        resp.transaction = intent.getStringExtra(TRANSACTION);
        handler.onResp(resp);
        return true;
    }

    private String userOpenId() {
        String id = openId;
        if (id != null) return id;
        SharedPreferences prefs = context.getSharedPreferences("wx_stand_in", Context.MODE_PRIVATE);
        id = prefs.getString("open_id", null);
        if (id == null) {
            id = "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("open_id", id).apply();
        }
        return id;
    }
}
