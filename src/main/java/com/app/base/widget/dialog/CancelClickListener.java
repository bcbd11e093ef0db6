/*
 * Click handler for the upload dialog's cancel view. It holds the dialog it was made for, and on
 * each click it only checks that this reference is non-null.
 */
package com.app.base.widget.dialog;

import android.view.View;

import java.util.Objects;

public final class CancelClickListener implements View.OnClickListener {
    public final UploadProgressDialog dialog;

    public CancelClickListener(UploadProgressDialog uploadProgressDialog) {
        this.dialog = uploadProgressDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Objects.requireNonNull(dialog);
    }
}
