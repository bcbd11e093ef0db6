package com.iflytek.cloud;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (not the iFlytek SDK): the parameters that the recognizer and synthesizer stand-ins keep,
 * set as the app sets them ("params" with null clears them all).
 */
abstract class SpeechParams {

    final Map<String, String> params = new HashMap<>();

    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }
}
