/*
 * A text view that acts as a countdown button: while counting it is disabled, shows the remaining
 * seconds in the counting colour, and when the countdown ends it restores its text, colour and
 * enabled state. The countdown runs as an RxJava interval that feeds showCount on the main thread.
 * It completes through CounterResetAction, which calls back into resetState. Detaching disposes
 * the subscription but leaves counting set. Reattaching then rebuilds the countdown from lastCount
 * minus the seconds spent detached.
 */
package com.app.base.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.base.rx.ErrorHandlers;
import com.app.base.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class CounterButton extends AppCompatTextView {

    /**
     * Used when the layout gives no ccb_count attribute.
     */
    private static final int DEFAULT_COUNT_SECS = 60;

    private int countingColor;
    private int normalColor;
    private int disableColor;
    /**
     * Text restored by resetState once a countdown ends.
     */
    private CharSequence originalText;
    /**
     * Optional hint: a pattern containing %s, or a prefix placed before the number.
     */
    private String hintFormat;

    /**
     * Wall-clock time of the last detach, used on reattach to subtract the time away.
     */
    private long detachTime;
    /**
     * The enabled state callers asked for, recorded even while counting so it can be applied when
     * counting stops.
     */
    private boolean enabledState;

    //region State
    private boolean counting;
    /**
     * Last number shown; reattach resumes from it.
     */
    private int lastCount;
    /**
     * Full length of a countdown in seconds.
     */
    private int countSeconds;
    private CompositeDisposable subscriptions;
    //endregion

    public CounterButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setClickable(true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CounterButton);
        {
            // The ccb_text attribute, when set, replaces the view's own text.
            originalText = typedArray.getString(R.styleable.CounterButton_ccb_text);
            if (TextUtils.isEmpty(originalText)) {
                originalText = getText();
            } else {
                setText(originalText);
            }
            countSeconds = typedArray.getInt(R.styleable.CounterButton_ccb_count, DEFAULT_COUNT_SECS);
            hintFormat = typedArray.getString(R.styleable.CounterButton_ccb_text_hint_format);
            normalColor = typedArray.getColor(R.styleable.CounterButton_ccb_text_normal_color, Color.BLACK);
            countingColor = typedArray.getColor(R.styleable.CounterButton_ccb_text_counting_color, Color.GRAY);
            disableColor = typedArray.getColor(R.styleable.CounterButton_ccb_text_disable_color, Color.GRAY);
        }
        typedArray.recycle();

        setTextColor(normalColor);
        originalText = getText();
        enabledState = isEnabled();
    }

    /**
     * Stops any running countdown and returns the view to its idle look. Counting is cleared
     * before setEnabled so the overridden setEnabled applies the stored state instead of only
     * recording it.
     */
    private void resetState() {
        CompositeDisposable subscriptions = this.subscriptions;
        if (subscriptions != null && !subscriptions.isDisposed()) {
            subscriptions.dispose();
        }

        counting = false;
        setEnabled(enabledState);
        setText(originalText);
        setTextColor(normalColor);
    }

    /**
     * Displays one countdown value. With hint "%ss" and count 30 it shows "30s"; with hint "Wait "
     * it shows "Wait 30".
     */
    public void showCount(Long count) {
        String showText = String.valueOf(count);
        if (hintFormat != null) {
            if (hintFormat.contains("%s")) {
                showText = String.format(hintFormat, showText);
            } else {
                showText = hintFormat + showText;
            }
        }
        setText(showText);
        // Saved so a detach and reattach can resume from this value.
        lastCount = count.intValue();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (counting) {
            // resume the countdown with the seconds left after the time spent detached
            int detachDuration = (int) ((System.currentTimeMillis() - detachTime) / 1000F);
            // Seconds already elapsed in the countdown. With countSeconds 60, lastCount 40 and 10
            // s detached, this is 30, so finalCounts is 30.
            int lastCounts = countSeconds - lastCount + detachDuration;
            int finalCounts = countSeconds - lastCounts;

            // When five or fewer seconds would remain, the countdown is not resumed and the button
            // resets at once.
            if (finalCounts > 5) {

                counting = true;
                // Calls the superclass directly so enabledState keeps the caller's wish and is not
                // overwritten with false.
                super.setEnabled(false);
                setTextColor(countingColor);

                Observable<Long> disposableSource = Observable
                        .interval(0, 1, TimeUnit.SECONDS)
                        .take(finalCounts)
                        .map(new CountdownMapper(finalCounts))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new CounterResetAction(this));

                Disposable counterDisposable = disposableSource.subscribe((Consumer<Long>) this::showCount, ErrorHandlers.ON_ERROR);

                // A new container is needed after a detach, because a disposed CompositeDisposable
                // disposes anything later added to it.
                if (this.subscriptions == null || this.subscriptions.isDisposed()) {
                    this.subscriptions = new CompositeDisposable();
                }
                this.subscriptions.add(counterDisposable);

            } else {
                resetState();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CompositeDisposable subscriptions = this.subscriptions;
        if (subscriptions != null && !subscriptions.isDisposed()) {
            subscriptions.dispose();
        }

        // Counting stays true, so onAttachedToWindow resumes from this timestamp.
        detachTime = System.currentTimeMillis();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // While counting, the view stays disabled and only the requested state is stored for
        // resetState.
        if (!counting) {
            super.setEnabled(enabled);
            if (enabled) {
                setTextColor(normalColor);
            } else {
                setTextColor(disableColor);
            }
        }
        enabledState = enabled;
    }

    /**
     * Gives CounterResetAction access to the private resetState.
     */
    public static void resetButton(CounterButton counterButton) {
        counterButton.resetState();
    }

}
