package cn.lanvabex.lib.widget.progress;

import android.app.ProgressDialog;
import android.content.DialogInterface;

public class NormalProgressDialog extends ProgressDialog implements DialogInterface.OnCancelListener {
    protected NormalProgressDialog() {
        super(null);
    }

    /**
     * Empty hook; cancelling this dialog does no extra work here.
     */
    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
