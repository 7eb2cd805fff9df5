// Stand-in for WorkManager's WorkDatabase (merged library internal): work items kept in memory.
package androidx.work.impl;

import java.util.HashMap;
import java.util.Map;

import workmodel.WorkItem;

public class WorkDatabase {
    final WorkItems items = new WorkItems();

    public WorkItems workSpecDao() {
        return items;
    }

    public static class WorkItems {
        public final Map<String, WorkItem> byId = new HashMap<>();

        public synchronized WorkItem getWorkSpec(String id) {
            return byId.get(id);
        }
    }
}
