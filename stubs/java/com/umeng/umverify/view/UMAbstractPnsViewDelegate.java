// Stand-in for the Umeng one-key verify SDK (com.umeng.umverify): callback for a custom auth-page layout.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
