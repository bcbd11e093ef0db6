package com.app.base.widget;

import android.view.View;

/**
 * Click handler for the left text. It keeps the bar but does nothing on click.
 */
public final class LeftTextClickListener implements View.OnClickListener {
    public final AppNavigationBar bar;

    public LeftTextClickListener(AppNavigationBar bar) {
        this.bar = bar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clicks on the left text are ignored.
    }
}
