/*
 * One click listener class serves several views of WebViewWithJSBridgeActivity: the action code
 * fixed at construction picks what a click does, and target must be that activity.
 */
package com.talmevo.jsbridge;

import android.view.View;

public final class WebViewClickListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public WebViewClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    // Dispatches the click according to the view this listener was created for
    public final void onClick(View view) {
        // Codes: 0 runs handleClick, 1 the register_share action, 2 register_help, and 3 finishes
        // the activity; any other code hits throw null, which raises a NullPointerException.
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    WebViewWithJSBridgeActivity.handleAction((WebViewWithJSBridgeActivity) this.target, "register_help");
                } else if (i != 3) {
                    throw null;
                } else {
                    ((WebViewWithJSBridgeActivity) this.target).finish();
                }
            } else {
                WebViewWithJSBridgeActivity.handleAction((WebViewWithJSBridgeActivity) this.target, "register_share");
            }
        } else {
            WebViewWithJSBridgeActivity.handleClick((WebViewWithJSBridgeActivity) this.target);
        }
    }
}
