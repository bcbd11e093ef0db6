/*
 * Base dialog whose window, each time the dialog starts, stops dimming what lies behind it and
 * gets a transparent background.
 */
package com.app.base.widget.dialog;

import android.content.Context;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import java.util.Objects;

public class ResultLoadingDialog extends AppCompatDialog {

	protected ResultLoadingDialog(Context context) {
		super(context);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// requireNonNull fails at once with a NullPointerException when the dialog has no window.
		Objects.requireNonNull(getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}
}
