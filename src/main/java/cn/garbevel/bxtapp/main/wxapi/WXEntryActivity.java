package cn.garbevel.bxtapp.main.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.sdk.social.wechat.WeChatManager;

/**
 * Started by WeChat with its answer (the name WeChat looks for under the app's package); hands it
 * to WeChatManager and closes.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatManager.getInstance().handleIntent(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeChatManager.getInstance().handleIntent(intent);
        finish();
    }
}
