package comparators;

import com.database.entity.HistoryDetails;

import java.util.Comparator;

/**
 * Kind 6 orders history entries newest first by their timestamp.
 */
public final class SortComparator implements Comparator {
    public final Object host;
    public final int kind;

    public SortComparator(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((HistoryDetails) second).timestamp, ((HistoryDetails) first).timestamp);
    }
}
