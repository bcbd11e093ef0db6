/*
 * Loading dialog that does not dim the screen and can show an optional tip line. showTips sets the
 * tip text, or hides the tip view when the text is empty, records the background choice and shows
 * the dialog. onCreate applies that background choice, but it runs only on the first show, so only
 * the first call's flag takes effect.
 */
package com.app.base.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.app.base.R;

public class LoadingDialog extends AppCompatDialog {

	private boolean roundBackground = false;

	public LoadingDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_loading);
	}

	public void showTips(CharSequence tips, boolean roundBackground) {
		this.roundBackground = roundBackground;
		// The content view is set in the constructor, so the tip view can be found before the
		// first show. Without that view, the call returns and nothing is shown.
		TextView textView = findViewById(R.id.tvLoadingTips);
		if (null == textView) {
			return;
		}
		if (!TextUtils.isEmpty(tips)) {
			textView.setText(tips);
			textView.setVisibility(View.VISIBLE);
		} else {
			textView.setText("");
			textView.setVisibility(View.GONE);
		}
		show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A dim amount of zero leaves the screen behind the dialog undarkened.
		getWindow().setDimAmount(0);
		if (roundBackground) {
			getWindow().setBackgroundDrawableResource(R.drawable.bg_loading_dialog);
		} else {
			// ColorDrawable(0) is fully transparent, so only the layout's own drawing shows.
			getWindow().setBackgroundDrawable(new ColorDrawable(0));
		}
		// -2 is WRAP_CONTENT, so the window's width and height fit its content.
		getWindow().setLayout(-2, -2);
	}
}
