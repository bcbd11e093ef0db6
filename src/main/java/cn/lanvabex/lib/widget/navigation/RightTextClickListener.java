/*
 * Click listener that NavigationBar creates for its right text view; it keeps that bar in a public
 * final field.
 */
package cn.lanvabex.lib.widget.navigation;

import android.view.View;

public final class RightTextClickListener implements View.OnClickListener {

    public final NavigationBar navBar;

    @Override
    public final void onClick(View view) {
    }

    public RightTextClickListener(NavigationBar navBar) {
        this.navBar = navBar;
    }
}
