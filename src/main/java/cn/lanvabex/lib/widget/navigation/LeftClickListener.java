/*
 * Click listener that NavigationBar creates for its left button; it keeps that bar in a public
 * final field.
 */
package cn.lanvabex.lib.widget.navigation;

import android.view.View;

public final class LeftClickListener implements View.OnClickListener {

    public final NavigationBar navBar;

    @Override
    public final void onClick(View view) {

    }

    public LeftClickListener(NavigationBar navBar) {
        this.navBar = navBar;
    }
}
