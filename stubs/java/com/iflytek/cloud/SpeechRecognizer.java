// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): the speech recognizer.
// There is no microphone or cloud engine here: what the user "says" is taken from SPOKEN, a queue
// that tests (or a debug host) fill. startListening reports begin of speech, then each queued text
// as one result segment in the SDK's JSON form ({"sn":n,"ls":last,"ws":[{"cw":[{"w":word}]}]}),
// then end of speech. With nothing queued it reports error 10118 (no speech heard), as the engine
// does when the VAD front timeout passes.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SpeechRecognizer extends SpeechParams {
    /** What the user says next, one entry per utterance segment. */
    public static final ConcurrentLinkedQueue<String> SPOKEN = new ConcurrentLinkedQueue<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean listening;
    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.handler.post(() -> initListener.onInit(0));
        }
        return recognizer;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public boolean isListening() {
        return listening;
    }

    public int startListening(final RecognizerListener l) {
        listener = l;
        listening = true;
        final List<String> segments = new ArrayList<>();
        for (String s; (s = SPOKEN.poll()) != null; ) segments.add(s);
        handler.post(() -> {
            if (listener != l) return;
            l.onBeginOfSpeech();
            if (segments.isEmpty()) {
                listening = false;
                l.onError(new SpeechError(10118, "您好像没有说话哦"));
                return;
            }
            for (int i = 0; i < segments.size(); i++) {
                boolean last = i == segments.size() - 1;
                l.onResult(new RecognizerResult(toJson(i + 1, last, segments.get(i))), last);
            }
            listening = false;
            l.onEndOfSpeech();
        });
        return 0;
    }

    public void stopListening() {
        listening = false;
    }

    private static String toJson(int sn, boolean last, String text) {
        try {
            JSONArray ws = new JSONArray();
            ws.put(new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", text))));
            return new JSONObject().put("sn", sn).put("ls", last).put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
