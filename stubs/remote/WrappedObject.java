// Stand-in for play-services-dynamic's IObjectWrapper (merged library internal).
package remote;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
