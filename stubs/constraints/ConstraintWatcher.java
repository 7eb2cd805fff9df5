// Stand-in for WorkManager's constraint tracking in the foreground processor (merged library internal).
package constraints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConstraintWatcher {
    public final Object lock = new Object();
    public final Map trackedItems = new HashMap();
    public final Set itemSet = new HashSet();
    public final Controller controller = new Controller();

    public static class Controller {
        public final List tracked = new ArrayList();

        public synchronized void replace(Iterable items) {
            tracked.clear();
            for (Object item : items) {
                tracked.add(item);
            }
        }
    }
}
