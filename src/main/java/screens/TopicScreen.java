package screens;

import java.util.List;

/**
 * Topic list screen of another app variant; ClickDispatcher kind 5 stores the tapped topic here and
 * opens it. Nothing in this app creates it.
 */
public class TopicScreen {
    public List topics;
    public String selectedTopic;
    public int selectedTemplateId;

    public void openSelectedTopic() {
    }
}
