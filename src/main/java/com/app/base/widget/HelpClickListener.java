package com.app.base.widget;

import android.view.View;

/**
 * Click handler for the help view. It keeps the bar but does nothing on click.
 */
public final class HelpClickListener implements View.OnClickListener {
    public final AppNavigationBar bar;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clicks on the help view are ignored.
    }

    public HelpClickListener(AppNavigationBar appNavigationBar) {
        this.bar = appNavigationBar;
    }
}
