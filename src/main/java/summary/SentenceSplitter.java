package summary;

import java.util.ArrayList;
import java.util.List;

public class SentenceSplitter {

    // Splits after '.', '!' or '?' followed by whitespace; pieces are trimmed and empty ones dropped.
    public static List<String> split(String text) {
        List<String> sentences = new ArrayList<>();
        for (String sentence : text.split("(?<=[.!?])\\s+")) {
            sentence = sentence.trim();
            if (!sentence.isEmpty()) {
                sentences.add(sentence);
            }
        }
        return sentences;
    }

    public static String[] toArray(List<String> sentences) {
        return sentences.toArray(new String[0]);
    }
}
