package summary;

/**
 * Marks the start of a prompt summary; the scoring runs in the caller.
 */
public class TextSummarizer {
}
