/*
 * Click listener that NavigationBar creates for its help view; it keeps that bar in a public final
 * field.
 */
package cn.lanvabex.lib.widget.navigation;

import android.view.View;

public final class HelpClickListener implements View.OnClickListener {

    public final NavigationBar navBar;

    @Override
    public final void onClick(View view) {

    }

    public HelpClickListener(NavigationBar navBar) {
        this.navBar = navBar;
    }
}
