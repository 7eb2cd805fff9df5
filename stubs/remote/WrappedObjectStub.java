// Stand-in for play-services-dynamic's IObjectWrapper.Stub (merged library internal).
package remote;

import android.os.IBinder;
import android.os.IInterface;

public final class WrappedObjectStub {
    static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public static WrappedObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof WrappedObject) {
            return (WrappedObject) local;
        }
        return () -> binder;
    }
}
