// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): the process-wide engine handle.
// createUtility keeps the "key=value,..." parameters (e.g. appid) it is given.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechUtility {
    private static SpeechUtility utility;
    final Map<String, String> params = new HashMap<>();

    private SpeechUtility(String initParams) {
        if (initParams != null) {
            for (String pair : initParams.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
    }

    public static synchronized SpeechUtility createUtility(Context context, String initParams) {
        if (utility == null) utility = new SpeechUtility(initParams);
        return utility;
    }

    public static synchronized SpeechUtility getUtility() {
        return utility;
    }
}
