/*
 * Runs a chat screen that sends the user's typed message to a remote assistant service and shows
 * the conversation in a list. onCreateView wires the shared ChatSession singleton (callback,
 * activity, credit store, remote config), then either loads the latest stored chat and auto-sends
 * a prefilled draft, or loads a given history by id, from the local database or through a sync
 * when logged in. sendMessage checks plan and free count before calling requestAssistantReply.
 * That method adds a user entry and an empty assistant placeholder to messages, saves the user
 * text, adds it to the session history and posts a request whose system text is a TF-IDF summary
 * of the session's system prompt. Loaded history rows go through appendHistory, and refreshList
 * redraws the view over the same messages list the adapter holds.
 */
package app.legal.assistant;

import adapter.ChatAdapter;
import aichat.ChatSession;
import api.ApiClient;
import callback.AssistantCallback;
import common.CreditStore;
import analytics.AnalyticsLogger;
import app.dispatch.Dispatcher;
import network.NetworkUtils;
import setup.AssistantInitializer;
import sorting.MessageComparator;
import summary.SentenceSplitter;
import summary.StopWords;
import summary.TextSummarizer;
import util.AppDataUtil;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;
import com.billing.model.remoteConfig.AppWiseData;
import com.billing.model.remoteConfig.SubDataResp;
import com.database.assistant.entity.ChatHistory;
import com.lib.main.google.model.request.assistant.CCRData;
import com.lib.main.google.model.request.assistant.ClaudeChatRequest;
import com.lib.main.google.model.response.assistant.cluade.ClaudeContentData;
import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AssistantChatFragment extends BaseFragment implements View.OnClickListener {
    public RecyclerView chatList;
    public AppCompatEditText messageInput;

    public View rootView;
    public AppCompatImageView sendButton;
    /**
     * Key under which messages are saved; it starts as the creation time in milliseconds and is
     * replaced by historyId once a send happens on a loaded chat.
     */
    public long chatId;

    /**
     * Trimmed input captured by sendMessage and read by requestAssistantReply, so the latter
     * depends on the former having set it first.
     */
    public String pendingMessage = "";
    /**
     * Displayed conversation; the adapter keeps this same list, so additions show up on the next
     * notifyDataSetChanged without handing the list over again.
     */
    public ArrayList<ClaudeRespData> messages;
    public FragmentActivity hostActivity;
    public Handler handler;
    /**
     * Prefilled into the input for a new chat; a non-empty draft is sent automatically, and it is
     * also passed to every saveChatMessage call.
     */
    public String draftText = "";
    /**
     * Added to the end of the session system prompt on each send when non-empty.
     */
    public String extraPrompt = "";
    public ChatAdapter adapter;
    /**
     * Zero means start a new chat; a positive id loads that stored chat and then becomes the
     * chatId used for saving.
     */
    public long historyId = 0;
    public int templateId = 0;

    public AssistantChatFragment() {
    }

    /**
     * Values passed here live only in fields, so a fragment rebuilt by the framework through the
     * no-arg constructor starts with an empty draft, template 0 and history 0.
     */
    public AssistantChatFragment(String draftText, int templateId, long historyId) {
        this.draftText = draftText;
        this.templateId = templateId;
        this.historyId = historyId;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_assistant_talk, container, false);
        hostActivity = getActivity();

        // The session is a lazily created static singleton; its callback and activity are
        // overwritten each time this view is created.
        if (ChatSession.instance == null) {
            ChatSession.instance = new ChatSession();
        }
        ChatSession session = ChatSession.instance;
        FragmentActivity activity = getActivity();
        session.callback = replyCallback;
        session.activity = activity;
        AnalyticsLogger.log("", "", 0L, "event_app_assistant_init");
        // Each new view starts an empty request history, so earlier turns are not resent after the
        // view is recreated.
        session.history = new ArrayList<>();
        session.preferences = new CreditStore(session.activity);
        new AssistantInitializer(session.activity);
        // Remote config JSON from the credit store supplies the per-app system prompts read on the
        // first send.
        session.subDataResp = AppDataUtil.fromJson(SubDataResp.class, session.preferences.getSubDataJson());

        handler = new Handler();
        messages = new ArrayList<>();

        chatList = rootView.findViewById(R.id.rvChats);
        messageInput = rootView.findViewById(R.id.eTextTalkMsg);
        sendButton = rootView.findViewById(R.id.imvSendTalkMsg);
        sendButton.setOnClickListener(this);

        chatId = System.currentTimeMillis();

        // Caps typed length at the configured input_max_length.
        messageInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(appConfig.app_ai_legal_doc.input_max_length)});

        if (historyId == 0) {

            // For a new chat the most recent stored history is loaded in the background.
            historyAsyncTask.new FetchLatestHistoryFromDB().execute();

            messageInput.setText(draftText);

            // A prefilled draft is sent automatically half a second later, through the same path
            // as a tap on send.
            if (!draftText.isEmpty() && handler != null) {
                handler.postDelayed(() -> {
                    sendMessage();
                }, 500);
            }
        } else {
            // Logged-in users fetch the chat through the sync service, others from the local
            // database.
            if (userSession.isLoggedIn()) {
                historySync.syncHistory(5, historyId, null, null);
            } else {
                chatHistoryTask.new FetchHistoryFromDB(historyId).execute();
            }
        }

        return rootView;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        if (id == R.id.imvSendTalkMsg) {
            sendMessage();
        }
    }

    //    Chat With AI
    public final void sendMessage() {
        // Empty or whitespace-only input only shows a toast. Without a plan, a zero free count
        // opens the premium flow; with a plan, a zero free count shows a come-back toast instead,
        // and any non-zero count sends.
        pendingMessage = messageInput.getText().toString().trim();
        if (pendingMessage.length() == 0) {
            Toast.makeText(getActivity(), "Type your message first", Toast.LENGTH_SHORT).show();
        } else {
            if (plan == null) {
                if (freeCount == 0) {
                    openPremiumFlow();
                } else {
                    requestAssistantReply();
                }
            } else {
                if (freeCount != 0) {
                    requestAssistantReply();
                } else {
                    Toast.makeText(getContext(), "Come back tomorrow", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public final void requestAssistantReply() {

        // The user's bubble is marked as finished at once, while the assistant placeholder added
        // after it carries no content yet.
        ClaudeRespData respMsg = new ClaudeRespData();
        respMsg.role = "user";
        respMsg.timestamp = System.currentTimeMillis();
        respMsg.isAnimationDone = true;

        ArrayList<ClaudeContentData> contentList = new ArrayList<>();
        ClaudeContentData contentData = new ClaudeContentData();
        contentData.text = pendingMessage;
        contentData.type = "text";

        contentList.add(contentData);
        respMsg.content = contentList;
        messages.add(respMsg);

        ClaudeRespData respReply = new ClaudeRespData();
        respReply.role = "assistant";
        respReply.timestamp = System.currentTimeMillis();

        messages.add(respReply);

        refreshList();

        // Continuing a loaded chat saves under its history id rather than the fresh timestamp.
        if (historyId > 0) {
            chatId = historyId;
            currentChatId = historyId;
        }

        // The message is shown and saved before the activity and network checks, so an offline
        // send still keeps the user's line even though no request goes out and no history entry is
        // added.
        saveChatMessage(chatId, templateId, "", draftText, pendingMessage, "user");

        messageInput.setText("");
        if (ChatSession.instance == null) {
            ChatSession.instance = new ChatSession();
        }
        ChatSession session = ChatSession.instance;
        String message = pendingMessage;
        String prompt = extraPrompt;
        Activity activity = session.activity;
        if (activity == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(session.activity, "You are not connected to Internet.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only reached when an activity exists and the network is up, so the session history gains
        // the turn just before the request goes out.
        CCRData userData = new CCRData();
        userData.content = message;
        userData.role = "user";
        session.history.add(userData);

        // The system prompt is chosen once per session from the app name. The more specific "legal
        // assistant" test comes first because such a name also contains "legal"; a name matching
        // neither leaves the prompt empty.
        if (session.systemPrompt.isEmpty()) {
            AppWiseData appData;
            if (session.activity.getString(R.string.app_name).toLowerCase().contains("legal assistant")) {
                appData = session.subDataResp.app_ai_legal_assistant;
                session.systemPrompt = appData.system_prompt;
            } else if (session.activity.getString(R.string.app_name).toLowerCase().contains("legal")) {
                appData = session.subDataResp.app_ai_legal_doc;
                session.systemPrompt = appData.system_prompt;
            }
        }
        if (!prompt.isEmpty()) {
            session.systemPrompt = session.systemPrompt + prompt;
        }
        // The session keeps the whole system prompt. Each request gets its summary below, and the
        // user's message goes out in prompt and messages only.
        String fullPrompt = session.systemPrompt;

        // shrink the system prompt to its highest-scoring sentences (TF-IDF)
        String[] sentences = SentenceSplitter.toArray(SentenceSplitter.split(fullPrompt));
        new TextSummarizer();
        double compressionRate = 0.7F;
        if (!(compressionRate > 0.0 && compressionRate <= 1.0)) {
            throw sneakyThrow(new Exception("The compression rate must lie in the interval ( 0 , 1 ]."));
        }
        // Splits the same text as sentences, so indexes chosen from this list address sentences
        // too.
        String[] sentenceList = SentenceSplitter.toArray(SentenceSplitter.split(fullPrompt));

        ArrayList<String[]> sentenceWords = new ArrayList<>(sentenceList.length);
        // Each sentence becomes its list of kept words: trimmed, lowercased, split on single
        // spaces, stripped of all but letters and digits, with stop words and empty pieces
        // removed. The -1 split limit keeps empty pieces from doubled spaces, which the last
        // filter drops. For example, "The Court, in Brief!" yields court and brief if the and in
        // are stop words.
        for (String sentence : sentenceList) {
            String lowerSentence = trimWhitespace(sentence).toLowerCase();

            ArrayList<String> cleanedWords = new ArrayList<>();
            for (String word : lowerSentence.split(" ", -1)) {
                cleanedWords.add(word.replaceAll("[^A-Za-z0-9 ]", ""));
            }

            ArrayList<String> keptWords = new ArrayList<>();
            for (String word : cleanedWords) {
                if (!Arrays.asList(StopWords.words).contains(trimWhitespace(word))) {
                    keptWords.add(word);
                }
            }

            ArrayList<String> nonEmptyWords = new ArrayList<>();
            for (String word : keptWords) {
                String trimmedWord = trimWhitespace(word);
                if (trimmedWord.length() > 0 && !isBlank(trimmedWord)) {
                    nonEmptyWords.add(word);
                }
            }
            sentenceWords.add(nonEmptyWords.toArray(new String[0]));
        }

        // wordCounts supplies the vocabulary of distinct words across all sentences.
        ArrayList<String> allWords = new ArrayList<>();
        for (String[] words : sentenceWords) {
            allWords.addAll(Arrays.asList(words));
        }
        String[] wordArray = allWords.toArray(new String[0]);
        Set<String> uniqueWords = new LinkedHashSet<>(Arrays.asList(wordArray));
        HashMap<String, Integer> wordCounts = new HashMap<>();
        for (String uniqueWord : uniqueWords) {
            int count = 0;
            for (String word : wordArray) {
                if (word.equals(uniqueWord)) {
                    count++;
                }
            }
            wordCounts.put(uniqueWord, count);
        }

        ArrayList<Float> sentenceScores = new ArrayList<>();
        for (String[] words : sentenceWords) {
            // Every vocabulary word starts at zero, so the get below always finds an entry.
            HashMap<String, Float> termCounts = new HashMap<>();
            for (String word : wordCounts.keySet()) {
                termCounts.put(word, 0.0F);
            }
            for (String word : words) {
                termCounts.put(word, termCounts.get(word) + 1.0F);
            }

            HashMap<String, Float> termFrequencies = new HashMap<>();
            for (Map.Entry<String, Float> entry : termCounts.entrySet()) {
                // tf is a word's count divided by the number of words kept in this sentence. Words
                // absent from the sentence get tf 0 and so weight 0, as do all words of a sentence
                // that kept none.
                termFrequencies.put(entry.getKey(), words.length == 0 ? 0.0F : entry.getValue() / words.length);
            }

            String[][] allSentences = sentenceWords.toArray(new String[0][]);
            // documentCounts holds how many sentences contain each word; it is at least 1 because
            // every vocabulary word came from some sentence, so the division below never divides
            // by zero.
            HashMap<String, Float> documentCounts = new HashMap<>();
            for (String word : termFrequencies.keySet()) {
                documentCounts.put(word, 0.0F);
            }
            for (String[] otherWords : allSentences) {
                for (String word : termFrequencies.keySet()) {
                    if (Arrays.asList(otherWords).contains(word)) {
                        documentCounts.put(word, documentCounts.get(word) + 1.0F);
                    }
                }
            }

            float sentenceCount = allSentences.length;
            HashMap<String, Float> inverseFrequencies = new HashMap<>();
            for (Map.Entry<String, Float> entry : documentCounts.entrySet()) {
                // idf is log10 of sentence count over sentences containing the word: with 3
                // sentences, a word found in one gets about 0.477 and a word found in all three
                // gets 0.
                inverseFrequencies.put(entry.getKey(), (float) Math.log10((double) sentenceCount / entry.getValue()));
            }

            HashMap<String, Float> weights = new HashMap<>();
            for (String word : termFrequencies.keySet()) {
                float termFrequency = termFrequencies.get(word);
                weights.put(word, inverseFrequencies.get(word) * termFrequency);
            }

            // A sentence's score is the sum of tf times idf over its words. With 3 sentences, a
            // sentence of two kept words, one found only there and one found in every sentence,
            // scores 0.5 × 0.477 + 0.5 × 0 ≈ 0.239.
            float score = 0.0F;
            for (Float weight : weights.values()) {
                score += weight;
            }
            sentenceScores.add(score);
        }

        // Keeps 70% of the sentences, rounded down. For example, 10 sentences keep 7 and 3 keep 2.
        // At least one is kept, so a single sentence stays whole.
        int summaryLength = Math.max(1, (int) Math.floor(sentenceList.length * 0.7F));
        Float[] scores = sentenceScores.toArray(new Float[0]);
        Float[] sortedScores = sentenceScores.toArray(new Float[0]);
        // Sorted ascending, then reversed in place by swapping from both ends, to put the highest
        // scores first.
        if (sortedScores.length > 1) {
            Arrays.sort(sortedScores);
        }
        // reverse so the highest scores come first
        int last = sortedScores.length - 1;
        for (int first = 0; first <= sortedScores.length / 2 - 1; first++) {
            Float score = sortedScores[first];
            sortedScores[first] = sortedScores[last];
            sortedScores[last] = score;
            last--;
        }

        if (summaryLength < 0) {
            throw new IllegalArgumentException("Requested element count " + summaryLength + " is less than zero.");
        }
        ArrayList<Float> topScores = new ArrayList<>();
        // Bounded by both counts, so an empty prompt with summaryLength 1 selects nothing and
        // gives an empty summary.
        for (int index = 0; index < summaryLength && index < sortedScores.length; index++) {
            topScores.add(sortedScores[index]);
        }

        ArrayList<Integer> topIndexes = new ArrayList<>();
        for (Float score : topScores) {
            // indexOf returns the first sentence with a given score, so tied scores map to the
            // same index; the set below drops the repeat, and the summary can hold fewer sentences
            // than summaryLength.
            topIndexes.add(Arrays.asList(scores).indexOf(score));
        }
        if (topIndexes.size() > 1) {
            // Ascending indexes keep the chosen sentences in their original order.
            Collections.sort(topIndexes);
        }
        Integer[] selectedIndexes = new LinkedHashSet<>(topIndexes).toArray(new Integer[0]);

        StringBuilder builder = new StringBuilder();
        for (Integer index : selectedIndexes) {
            // Each kept sentence is followed by a space and a period, with nothing between that
            // period and the next sentence.
            builder.append(sentences[index] + " .");
        }
        String summary = builder.toString();

        // The request carries the raw message as prompt and the whole session history, which
        // already ends with this message, while the system field gets only the summary.
        ClaudeChatRequest request = new ClaudeChatRequest();
        request.prompt = message;
        request.temperature = 1;
        request.system = summary;
        request.messages = session.history;
        request.appName = session.activity.getResources().getString(R.string.app_name_firebase);
        request.version = AppDataUtil.getVersionName(session.activity);
        request.packageName = session.activity.getPackageName();
        // The call is cloned and enqueued, so the reply comes back asynchronously through the
        // session's responseCallback and this method returns without waiting.
        ApiClient.getService("https://functions.example/assistant/").sendChat(request).clone()
                .enqueue(session.responseCallback);
    }

    //    Refresh chat ui
    public final void refreshList() {
        // A fresh layout manager stacking from the end keeps the newest messages at the bottom in
        // view.
        LinearLayoutManager llm = new LinearLayoutManager(hostActivity);
        llm.setStackFromEnd(true);
        chatList.setLayoutManager(llm);

        //        sort chat history
        if (userSession.isLoggedIn()) {
            // Messages are re-sorted only for logged-in users; otherwise they stay in insertion
            // order.
            Collections.sort(messages, new MessageComparator(this, 7));
        }

        // A new list view gets an adapter over this view's messages.
        if (chatList.getAdapter() == null) {
            adapter = new ChatAdapter(hostActivity, messages, adapterListener);
            chatList.setAdapter(adapter);
        } else {

            // Later calls reuse the adapter, which holds the same messages list, and signal that
            // the whole data set changed.
            chatList.invalidate();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Given to the adapter as its listener when refreshList first creates it; as a field
     * initializer it exists before onCreateView runs.
     */
    public final Dispatcher adapterListener = new Dispatcher(this, 14);

    @Override
    public final void onHistoryTaskCallback(long result, List historyDetails) {
    }

    @Override
    public final void onChatHistoryCallback(long result, List<ChatHistory> chatHistories) {
        // A null list is ignored; otherwise every row is appended to the shown conversation.
        if (chatHistories != null) {
            appendHistory(chatHistories);
        }
    }

    @Override
    public final void onChatHistorySuccess(List<ChatHistory> chatHistories) {
        if (chatHistories != null) {
            appendHistory(chatHistories);
        }
    }

    public final void appendHistory(List<ChatHistory> chatHistories) {
        // Recreated if null so a history callback arriving while messages is unset does not fail.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        // Rows are appended after any existing messages without checking for duplicates, so
        // loading the same history twice shows it twice. Each row keeps its sender as role and is
        // marked as already animated.
        for (int i = 0; i < chatHistories.size(); i++) {
            ClaudeRespData claudeRespData = new ClaudeRespData();
            claudeRespData.role = chatHistories.get(i).sender;
            claudeRespData.timestamp = chatHistories.get(i).timestamp;
            claudeRespData.isAnimationDone = true;

            ArrayList<ClaudeContentData> contentsList = new ArrayList<>();
            ClaudeContentData claudeContentData = new ClaudeContentData();
            claudeContentData.text = chatHistories.get(i).message;
            claudeContentData.type = "text";

            contentsList.add(claudeContentData);
            claudeRespData.content = contentsList;

            messages.add(claudeRespData);
        }

        refreshList();
    }

    /**
     * Installed as session.callback in onCreateView.
     */
    public final AssistantCallback replyCallback = new AssistantCallback(this, 22);

    @Override
    public final void onPause() {
        super.onPause();
    }

    // whitespace test that also counts Unicode space separators
    private static boolean isWhitespaceChar(char ch) {
        // Character.isWhitespace alone misses the non-breaking space, which isSpaceChar covers.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /**
     * Returns the empty string for empty or all-whitespace input, since start passes end and
     * substring gets equal bounds.
     */
    private static String trimWhitespace(String text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && isWhitespaceChar(text.charAt(start))) {
            start++;
        }
        while (end >= start && isWhitespaceChar(text.charAt(end))) {
            end--;
        }
        return text.substring(start, end + 1);
    }

    /**
     * Empty text counts as blank.
     */
    private static boolean isBlank(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespaceChar(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
