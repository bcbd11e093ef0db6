/*
 * One click handler shared by a confirm dialog's buttons, with the action code choosing which
 * button it acts for. Each code casts target to ConfirmDialog and config to MessageDialog, and
 * lets ConfirmDialog.handleButtonClick process the click first. Code 0 then invokes the right
 * callback and code 2 the left one, each with the dialog. Code 1 runs no callback.
 */
package com.app.base.widget.dialog;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object config;

    /**
     * action must be 0, 1 or 2, and target and config must be a ConfirmDialog and a MessageDialog;
     * otherwise onClick throws.
     */
    public DialogActionListener(int action, Object target, Object config) {
        this.action = action;
        this.target = target;
        this.config = config;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (action == 0) {
            ConfirmDialog dialog = (ConfirmDialog) this.target;
            MessageDialog messageDialog = (MessageDialog) this.config;
            // handleButtonClick runs before the callback, so its effects on the dialog are already
            // in place when the callback sees the dialog.
            ConfirmDialog.handleButtonClick(dialog, messageDialog);
            Function1<Dialog, Unit> rightCallback = messageDialog.getRightCallback();
            // A missing callback is allowed; the click then goes only through handleButtonClick.
            if (rightCallback != null) {
                rightCallback.invoke(dialog);
                return;
            }
            return;
        }
        if (action == 1) {
            ConfirmDialog dialog = (ConfirmDialog) this.target;
            MessageDialog messageDialog = (MessageDialog) this.config;
            ConfirmDialog.handleButtonClick(dialog, messageDialog);
            Objects.requireNonNull(messageDialog);
            return;
        }
        if (action == 2) {
            ConfirmDialog dialog = (ConfirmDialog) this.target;
            MessageDialog messageDialog = (MessageDialog) this.config;
            ConfirmDialog.handleButtonClick(dialog, messageDialog);
            Function1<Dialog, Unit> leftCallback = messageDialog.getLeftCallback();
            if (leftCallback != null) {
                leftCallback.invoke(dialog);
            }
            Objects.requireNonNull(messageDialog);
            return;
        }
        // Any action outside 0, 1 and 2 ends in a NullPointerException.
        throw null;
    }
}
