/*
 * A deferred task that expands the given AppBarLayout when run; the title double tap posts it 100
 * ms after scrolling the list.
 */
package com.app.base.widget;

import com.google.android.material.appbar.AppBarLayout;

public final class ExpandAppBarRunnable implements Runnable {
    public final AppBarLayout appBarLayout;

    public ExpandAppBarRunnable(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.appBarLayout.setExpanded(true);
    }
}
