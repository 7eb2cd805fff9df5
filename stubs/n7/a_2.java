// Stand-in for play-services-base's Api.AbstractClientBuilder (merged library internal).
package n7;

import android.content.Context;
import android.os.Looper;

public abstract class a_2 {
    public abstract g_2 buildClient(Context context, Looper looper, p7.k_2 settings, Object options, o7.h_2 callbacks, o7.s_2 failedListener);
}
