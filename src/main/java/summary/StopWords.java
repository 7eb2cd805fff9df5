/*
 * Keeps the words in a plain array, so callers check membership by scanning it or copying it into
 * a set. The order is mostly but not strictly alphabetical ("ive" comes before "if"), so a binary
 * search over it would miss words.
 */
package summary;

/**
 * Common English words that carry no topic; written as the summarizer cleans words (lower case,
 * letters and digits only, so "don't" is "dont").
 */
public class StopWords {
    /**
     * Public, static and not final, so any class can replace the array or change its entries, and
     * every user sees the change. New entries must be in cleaned form, lower case with apostrophes
     * removed, or a cleaned word such as "dont" will never match them.
     */
    public static String[] words = {
            "a", "about", "above", "after", "again", "against", "all", "am", "an", "and", "any", "are",
            "arent", "as", "at", "be", "because", "been", "before", "being", "below", "between", "both",
            "but", "by", "can", "cant", "cannot", "could", "couldnt", "did", "didnt", "do", "does",
            "doesnt", "doing", "dont", "down", "during", "each", "few", "for", "from", "further", "had",
            "hadnt", "has", "hasnt", "have", "havent", "having", "he", "hed", "hell", "hes", "her",
            "here", "heres", "hers", "herself", "him", "himself", "his", "how", "hows", "i", "id", "ill",
            "im", "ive", "if", "in", "into", "is", "isnt", "it", "its", "itself", "lets", "me", "more",
            "most", "mustnt", "my", "myself", "no", "nor", "not", "of", "off", "on", "once", "only", "or",
            "other", "ought", "our", "ours", "ourselves", "out", "over", "own", "same", "shant", "she",
            "shed", "shell", "shes", "should", "shouldnt", "so", "some", "such", "than", "that", "thats",
            "the", "their", "theirs", "them", "themselves", "then", "there", "theres", "these", "they",
            "theyd", "theyll", "theyre", "theyve", "this", "those", "through", "to", "too", "under",
            "until", "up", "very", "was", "wasnt", "we", "wed", "well", "were", "weve", "werent", "what",
            "whats", "when", "whens", "where", "wheres", "which", "while", "who", "whos", "whom", "why",
            "whys", "will", "with", "wont", "would", "wouldnt", "you", "youd", "youll", "youre", "youve",
            "your", "yours", "yourself", "yourselves"
    };
}
