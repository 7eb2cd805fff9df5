package adapters;

import java.util.List;

/**
 * Topic rows of another app variant; ClickDispatcher kind 5 reads the tapped row and its listener.
 */
public class TopicAdapter {
    public TopicClickListener listener;
    public List items;
}
