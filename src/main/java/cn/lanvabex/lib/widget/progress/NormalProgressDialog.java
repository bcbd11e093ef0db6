/*
 * ProgressDialog subclass that also implements the cancel-listener interface; its protected
 * constructor limits creation to this package and its subclasses.
 */
package cn.lanvabex.lib.widget.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class NormalProgressDialog extends ProgressDialog implements DialogInterface.OnCancelListener {
    protected NormalProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
