// Stand-in for play-services-basement's lifecycle host state (merged library internal).
package lifecycle;

import android.os.Bundle;

public class ActivityLifecycleHost {
    public int state;
    public Bundle savedState;
}
