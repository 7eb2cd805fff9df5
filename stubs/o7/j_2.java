// Stand-in for play-services-base's status callback stub (merged library internal).
package o7;

import com.google.android.gms.common.api.Status;

public abstract class j_2 {
    public abstract void onResult(Status status);
}
