// Stand-in for the HeyTap OpenID client helper (not served by any registry), with only the members
// AichatUtils.getOaid uses: the shared instance, the bound service, the wait lock and the connection.
// No OpenID service exists on this host, so the bind never connects and getOaid returns "".
package g.b.a.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class b {
    public static final Holder b = new Holder();

    public static final class Holder {
        public final g.b.a.a.a.a.b a = new g.b.a.a.a.a.b();
    }

    /** The bound OpenID service, or null while not connected. */
    public volatile IBinder a;
    public final Object d = new Object();
    public final ServiceConnection e = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            a = service;
            synchronized (d) {
                d.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            a = null;
        }
    };

    /** Asks the bound service for the id named by key (e.g. "OUID"). */
    public String a(Context context, String key) throws RemoteException {
        IBinder binder = a;
        if (binder == null) {
            return "";
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeString(context.getPackageName());
            data.writeString(key);
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            String id = reply.readString();
            return id == null ? "" : id;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
