package comparators;

import com.database.entity.HistoryDetails;

import java.util.Comparator;

/**
 * Kind 6 orders history entries newest first by their timestamp.
 */
public final class SortComparator implements Comparator {
    public SortComparator(Object host, int kind) {
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((HistoryDetails) second).timestamp, ((HistoryDetails) first).timestamp);
    }
}
