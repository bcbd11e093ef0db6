/*
 * Upload progress dialog that cannot be canceled and uses its own layout. onCreate finds the
 * title, content, progress bar and cancel views, blanks both texts, and wires the cancel view to a
 * CancelClickListener.
 */
package com.app.base.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.base.R;

public class UploadProgressDialog extends AlertDialog {

	private TextView cancelView;
	private TextView titleView;
	private TextView contentView;

	protected UploadProgressDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_upload_dialog);
		titleView = findViewById(R.id.tvTitle);
		contentView = findViewById(R.id.tvContent);
		// 进度条控件
		ProgressBar progressBar = findViewById(R.id.progressBar);
		cancelView = findViewById(R.id.tvCancelUpload);
		// The title and content start blank each time the dialog is created.
		titleView.setText(null);
		contentView.setText(null);
		cancelView.setOnClickListener(new CancelClickListener(this));
		// Neither the back key nor a touch outside the dialog can dismiss it.
		setCancelable(false);
	}
}
