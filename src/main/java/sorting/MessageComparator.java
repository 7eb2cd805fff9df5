/*
 * Sorts chat messages oldest first; the constructor's arguments are ignored.
 */
package sorting;

import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;

import java.util.Comparator;

/**
 * Orders chat messages by ascending timestamp.
 */
public class MessageComparator implements Comparator<ClaudeRespData> {
    public MessageComparator(Object host, int kind) {
    }

    @Override
    public int compare(ClaudeRespData first, ClaudeRespData second) {
        // Long.compare avoids the overflow that subtracting timestamps could cause.
        return Long.compare(first.timestamp, second.timestamp);
    }
}
