package sorting;

import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;

import java.util.Comparator;

/**
 * Orders chat messages by ascending timestamp.
 */
public class MessageComparator implements Comparator<ClaudeRespData> {
    public Object host;
    public int kind;

    public MessageComparator(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public int compare(ClaudeRespData first, ClaudeRespData second) {
        return Long.compare(first.timestamp, second.timestamp);
    }
}
