/*
 * Runs when a countdown completes and, one second later, posts a reset of the button to its idle
 * text, colour and enabled state.
 */
package com.app.base.widget.view;

import io.reactivex.functions.Action;

public final class CounterResetAction implements Action {
    public final CounterButton button;

    public CounterResetAction(CounterButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        CounterButton button = CounterResetAction.this.button;
        button.postDelayed(() -> CounterButton.resetButton(button), 1_000);
    }
}
