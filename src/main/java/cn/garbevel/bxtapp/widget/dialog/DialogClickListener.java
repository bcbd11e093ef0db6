/*
 * One click listener class serves several dialogs and picks its action by kind. Kinds 0 and 3
 * dismiss a BindPhoneNoticeDialog. Kinds 1 and 2 run the TitledDialogBuilder's callback when one
 * is set.
 */
package cn.garbevel.bxtapp.widget.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        Function0<Unit> callback;
        // target must have the type its kind expects, or the cast throws ClassCastException. Any
        // kind outside 0 to 3 reaches throw null, which raises a NullPointerException.
        switch (this.kind) {
            case 0:
                ((BindPhoneNoticeDialog) this.target).dismiss();
                return;
            case 1:
                callback = ((TitledDialogBuilder) this.target).getCallback();
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 2:
                callback = ((TitledDialogBuilder) this.target).getCallback();
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 3:
                ((BindPhoneNoticeDialog) this.target).dismiss();
                return;
            default:
                throw null;
        }
    }

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
