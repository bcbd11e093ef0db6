/*
 * Keeps at most one shared progress dialog that shows a message over an Activity. showToast
 * dismisses any showing instance and shows a new one, dismissCurrent dismisses the instance and
 * forgets it, and cancelling routes to dismissCurrent. Both static methods lock the class object,
 * so a show and a dismiss never interleave.
 */
package cn.lanvabex.lib.widget.progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.garbevel.common.xlog.xLog;
import cn.lanvabex.lib.ui.R;

import app.common.CommonHelpers;

import java.lang.ref.WeakReference;

public class ToastProgressDialog extends Dialog implements DialogInterface.OnCancelListener{
    private static ToastProgressDialog instance;
    private WeakReference<Context> contextRef;
    private ToastProgressDialog(Context context, CharSequence msg) {
        super(context, R.style.toast_progress_dialog);
        try {
            contextRef = new WeakReference<>(context);
            // Inflated with no parent, so the layout's root params are ignored and addContentView
            // supplies match-parent params instead. A null or empty msg leaves the layout's
            // default text.
            View view = LayoutInflater.from(contextRef.get()).inflate(R.layout.dialog_toast_progress, null);
            TextView message = (TextView)view.findViewById(R.id.dialog_toast_message);
            if (!TextUtils.isEmpty(msg)) {
                message.setText(msg);
            }
            addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setOnCancelListener(this);
        } catch (Exception e) {
            CommonHelpers.logErrorWithBuilder(e,
                    CommonHelpers.newBuilderOf("ToastProgressDialog error:"),
                    "ToastProgressDialog");
        }
    }


    public static void showToast(Context context, CharSequence msg){
        synchronized (ToastProgressDialog.class) {
            try {
                // Only a live Activity can host the dialog; other contexts and finishing
                // Activities are skipped without a message, and any current instance is left in
                // place.
                if (!(context instanceof Activity) || ((Activity)context).isFinishing()) {
                    return;
                }
                if (instance != null && instance.isShowing()) {
                    instance.dismiss();
                }
                instance = new ToastProgressDialog(context, msg);
                instance.setCanceledOnTouchOutside(false);
                // The back key cancels the dialog, which reaches onCancel, but a touch outside
                // does not.
                instance.setCancelable(true);
                // The finishing state is checked again right before show.
                if (instance != null && !instance.isShowing() && !((Activity)context).isFinishing()) {
                    instance.show();
                }
            } catch (Exception e) {
                xLog.e("ToastProgressDialog", "ToastProgressDialog show error:" + e.toString());
            }
        }
    }

    public static synchronized void dismissCurrent() {
        try {
            if(instance != null && instance.isShowing()){
                instance.dismiss();
            }
            // Cleared even when nothing was showing, so the static field does not keep a dismissed
            // dialog alive.
            instance = null;
        } catch (Exception e) {
            xLog.e("ToastProgressDialog", "ToastProgressDialog stop error:" + e.toString());
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dismissCurrent();
    }
}
