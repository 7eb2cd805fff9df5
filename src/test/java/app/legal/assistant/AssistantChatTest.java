/*
 * Robolectric tests of the assistant chat against a local AiServer, which is started once for the
 * class and whose address reaches the app through the "app.api.url" system property. open stores
 * the bundled config and a daily message count in CreditStore, launches AIAssistantActivity with
 * the given extras, and returns the chat fragment held in flTalk. The tests cover sending a topic
 * automatically, storing the reply and spending a credit, keeping the system prompt from growing,
 * refusing blank input, what happens with no messages left with and without a plan, copy and share
 * of a reply, and reopening a stored session.
 */
package app.legal.assistant;

import static com.database.TaskRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;
import com.billing.activity.FetchPlansActivity;
import com.database.DatabaseClient;
import com.database.assistant.entity.ChatHistory;
import com.database.entity.PlanDetail;
import com.lib.main.google.activity.assistant.AIAssistantActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import aichat.ChatSession;
import common.CreditStore;
import standin.ai.AiServer;
import util.AppDataUtil;

@RunWith(RobolectricTestRunner.class)
public class AssistantChatTest {
    private static AiServer server;
    private AIAssistantActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AiServer.start(0);
        // server.port() gives the port the server is bound to, and the base URL is built from it.
        System.setProperty("app.api.url", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The config and the count must be committed before the activity is built. With a count of 3,
     * one reply leaves 2 credits; with 0, the send is blocked.
     */
    private AssistantChatFragment open(Intent intent, int count) {
        Context app = RuntimeEnvironment.getApplication();
        CreditStore prefs = new CreditStore(app);
        prefs.editor.putString(prefs.configDataKey, AppDataUtil.readString(app, app.getString(R.string.rc_cmn_key)))
                .putInt(prefs.dailyCountKey, count).commit();
        intent.setClass(app, AIAssistantActivity.class);
        activity = Robolectric.buildActivity(AIAssistantActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (AssistantChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flTalk);
    }

    /**
     * The DAO query runs on a single-thread executor, and get() blocks until the rows are
     * returned.
     */
    private List<ChatHistory> stored() throws Exception {
        Callable<List<ChatHistory>> query = () -> DatabaseClient.getInstance(activity).getDatabase().chatHistoryDao().getAllChatHistory();
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    /**
     * Returns the text of the first content part of the message at the given position.
     */
    private static String text(AssistantChatFragment chat, int position) {
        return chat.messages.get(position).content.get(0).text;
    }

    @Test
    public void topicIsSentAndTheReplyIsStoredAndCounted() throws Exception {
        String question = "How much notice does a landlord give before ending a lease?";
        // The topic extra is sent as the first message without the send button being tapped.
        AssistantChatFragment chat = open(new Intent().putExtra("topic", question).putExtra("templateId", 3), 3);
        assertEquals("AI Lawyer", ((TextView) activity.findViewById(R.id.txtAssistantName)).getText().toString());

        // Moves the main looper clock forward by 500 ms so that delayed work posted by the screen
        // runs before the test waits for the reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> chat.messages.size() == 2 && chat.messages.get(1).content != null);
        assertEquals(question, text(chat, 0));
        // The server's reply begins with the question in quotes, which ties the reply to the text
        // that was sent.
        assertTrue(text(chat, 1), text(chat, 1).startsWith("On \"" + question + "\":"));

        await(() -> stored().size() == 2);
        List<ChatHistory> rows = stored();
        assertEquals(question, rows.get(0).message);
        assertEquals("user", rows.get(0).sender);
        assertEquals(text(chat, 1), rows.get(1).message);
        assertEquals("assistant", rows.get(1).sender);
        // The stored reply row belongs to the fragment's chatId session.
        assertEquals(chat.chatId, (long) rows.get(1).session_id);
        // The count of 3 drops to 2 credits after one exchange.
        assertEquals(2, new CreditStore(activity).availableCredits());
    }

    @Test
    public void systemPromptStaysWholeAcrossMessages() throws Exception {
        AssistantChatFragment chat = open(new Intent(), 3);
        String[] asked = {"Who pays the lease deposit back?", "When must a landlord return a deposit?"};
        for (String question : asked) {
            chat.messageInput.setText(question);
            chat.sendButton.performClick();
            // After a tap, the last entry is the reply placeholder. Its content stays null until
            // the answer arrives, so the loop waits on that before asking the next question.
            int reply = chat.messages.size() - 1;
            await(() -> chat.messages.get(reply).content != null);
        }
        // After two exchanges the prompt still equals the config's system_prompt exactly, so
        // nothing was added to it per message.
        assertEquals(ChatSession.instance.subDataResp.app_ai_legal_doc.system_prompt, ChatSession.instance.systemPrompt);
        // Messages are ordered question 0, reply 1, question 2, reply 3. The second reply must not
        // repeat the first question.
        assertFalse(text(chat, 3), text(chat, 3).contains(asked[0]));
    }

    @Test
    public void emptyMessageIsRefused() {
        AssistantChatFragment chat = open(new Intent(), 3);
        // A message of spaces only counts as empty, so nothing is added and the toast is shown.
        chat.messageInput.setText("   ");
        chat.sendButton.performClick();
        assertEquals(0, chat.messages.size());
        assertEquals("Type your message first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noMessagesLeftWithoutPlanOpensPaywall() {
        // With a count of 0 and no plan, the send opens the paywall instead of adding a message.
        AssistantChatFragment chat = open(new Intent(), 0);
        chat.messageInput.setText("Can I break my lease early?");
        chat.sendButton.performClick();
        assertEquals(0, chat.messages.size());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FetchPlansActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void planWithNoMessagesLeftSaysComeBackTomorrow() {
        AssistantChatFragment chat = open(new Intent(), 0);
        // Any non-null plan changes the outcome for a count of 0: the toast appears and no
        // activity starts.
        chat.plan = new PlanDetail();
        chat.messageInput.setText("Can I break my lease early?");
        chat.sendButton.performClick();
        assertEquals(0, chat.messages.size());
        assertEquals("Come back tomorrow", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void copyAndShareCarryTheReply() throws Exception {
        AssistantChatFragment chat = open(new Intent(), 3);
        chat.messageInput.setText("What makes a contract binding?");
        chat.sendButton.performClick();
        await(() -> chat.messages.size() == 2 && chat.messages.get(1).content != null);

        // The list is laid out so that the reply's view holder exists and its copy and share icons
        // can be clicked.
        RecyclerView list = activity.findViewById(R.id.rvChats);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View reply = list.findViewHolderForAdapterPosition(1).itemView;
        reply.findViewById(R.id.imvChatCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(chat, 1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        reply.findViewById(R.id.imvChatShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser, so the reply text is read from the intent wrapped in
        // EXTRA_INTENT.
        assertEquals(text(chat, 1), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storedConversationIsReopened() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Two rows are stored under session 42, the user's first and then the assistant's.
        for (String sender : new String[]{"user", "assistant"}) {
            ChatHistory row = new ChatHistory();
            row.session_id = 42L;
            row.sender = sender;
            row.message = sender + " text";
            row.timestamp = System.currentTimeMillis();
            Executors.newSingleThreadExecutor().submit(() -> DatabaseClient.getInstance(app).getDatabase().chatHistoryDao().addChatHistory(row)).get();
        }
        // The sessionId extra makes the screen load session 42 rather than start a new chat. The
        // stored sender becomes the message role.
        AssistantChatFragment chat = open(new Intent().putExtra("sessionId", 42L), 3);
        await(() -> chat.messages.size() == 2);
        assertEquals("user text", text(chat, 0));
        assertEquals("assistant", chat.messages.get(1).role);
        assertEquals("assistant text", text(chat, 1));
    }
}
