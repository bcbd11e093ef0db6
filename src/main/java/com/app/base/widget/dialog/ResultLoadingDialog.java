package com.app.base.widget.dialog;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import java.util.Objects;

public class ResultLoadingDialog extends AppCompatDialog {

	protected ResultLoadingDialog() {
		super(null);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start; throws NullPointerException if there is no window.
		Objects.requireNonNull(getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}
}
