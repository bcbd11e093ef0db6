// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): the text-to-speech synthesizer.
// There is no audio engine here: "speaking" walks through the text in ten steps of STEP_MS each on
// the main looper, reporting begin, progress (percent and the character span reached) and
// completion. Pause holds the walk, resume continues it, stop ends it without completion.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;


public class SpeechSynthesizer extends SpeechParams {
    static final long STEP_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SynthesizerListener listener;
    private String text;
    private int step;
    private boolean speaking;
    private boolean paused;
    private final Runnable next = this::advance;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener initListener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (initListener != null) {
            synthesizer.handler.post(() -> initListener.onInit(0));
        }
        return synthesizer;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (text == null || text.isEmpty()) {
            return 20009; // empty text
        }
        handler.removeCallbacks(next);
        this.text = text;
        this.listener = listener;
        step = 0;
        speaking = true;
        paused = false;
        handler.post(() -> {
            if (this.listener == listener && speaking) listener.onSpeakBegin();
        });
        handler.postDelayed(next, STEP_MS);
        return 0;
    }

    private void advance() {
        if (!speaking || paused) return;
        step++;
        int end = text.length() * step / 10;
        listener.onSpeakProgress(step * 10, 0, end);
        if (step < 10) {
            handler.postDelayed(next, STEP_MS);
        } else {
            speaking = false;
            listener.onCompleted(null);
        }
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void pauseSpeaking() {
        if (speaking && !paused) {
            paused = true;
            handler.removeCallbacks(next);
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (speaking && paused) {
            paused = false;
            listener.onSpeakResumed();
            handler.postDelayed(next, STEP_MS);
        }
    }

    public void stopSpeaking() {
        speaking = false;
        paused = false;
        handler.removeCallbacks(next);
    }
}
