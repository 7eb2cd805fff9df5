package adapters;

/**
 * Receiver of topic row taps (ClickDispatcher kind 5); listeners.ItemClickHandler implements it.
 */
public interface TopicClickListener {
}
