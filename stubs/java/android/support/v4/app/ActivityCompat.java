// Stand-in for the old support library's android.support.v4.app.ActivityCompat (com.android.support
// is not in this build; arouter-api 1.5.2 calls these two methods to open activity routes). Each
// starts the activity the way the platform does.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
