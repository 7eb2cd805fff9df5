/*
 * Runs document creation end to end under Robolectric. A local AiServer answers at the URL in the
 * app.api.url property, CreditStore holds the config and a daily count, and a user is stored
 * before each test. AIGenActivity shows one form fragment per topic. Filling its fields and
 * tapping the topic's button starts AIRespActivity with the prompt in the msg extra. That screen
 * calls the server, shows the reply, lowers the daily count and saves one history row. Database
 * reads go through db, and await idles the main looper until background results arrive.
 */
package com.lib.main.google.activity;

import static com.database.TaskRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.app.legal.doc.gen.R;
import com.billing.activity.FetchPlansActivity;
import com.billing.activity.PaywallActivity;
import com.database.asyncTask.UserAsyncTask;
import com.database.DatabaseClient;
import com.database.dao.UserDetailDao;
import com.database.entity.UserDetail;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.document.generator.EmploymentContractFragment;
import billing.BillingManager;
import common.CreditStore;
import models.LanguageItem;
import standin.ai.AiServer;
import util.AppDataUtil;

/** Creating a document: the forms, the AI call on the stand-in server and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class DocumentGenerationTest {
    private static AiServer server;
    private Application app;
    private CreditStore prefs;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves the whole class and takes a free port, which setUp reads.
        server = AiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        // Set again before each test because a test may point it at another server.
        System.setProperty("app.api.url", "http://127.0.0.1:" + server.port());
        app = RuntimeEnvironment.getApplication();
        prefs = new CreditStore(app);
        // A daily count of 3 lets a single-document test run without reaching the paywall. Tests
        // that need more credits, or none, override it.
        prefs.editor.putInt(prefs.dailyCountKey, 3)
                .putString(prefs.configDataKey, AppDataUtil.readString(app, app.getString(R.string.rc_cmn_key))).commit();
        // The stored user's JSON is what the premium test later reads and changes.
        StartupRouteTest.storeUser(false, false);
    }

    /** Room refuses the main thread, which is the test's thread here. */
    private static <T> T db(Callable<T> call) throws Exception {
        // Each call creates a single-thread executor and blocks on the result, so a failing query
        // surfaces as an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private int historyRows() throws Exception {
        return db(() -> DatabaseClient.getInstance(app).getDatabase().historyDetailDao().getAllHistory().size());
    }

    /**
     * Collects the form's plain text fields depth-first, skipping the language picker and the
     * other-language field. It does not look inside an EditText.
     */
    private static List<EditText> fields(View view, List<EditText> out) {
        if (view instanceof EditText && !(view instanceof AutoCompleteTextView) && view.getId() != R.id.eTextOtherLanguage) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) fields(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private AIGenActivity openForm(String topic) throws Exception {
        AIGenActivity activity = Robolectric.buildActivity(AIGenActivity.class,
                new Intent(app, AIGenActivity.class).putExtra("topic", topic)).setup().get();
        // The wait covers both the fragment being in the container and its view being created.
        await(() -> form(activity) != null && form(activity).getView() != null);
        return activity;
    }

    private static Fragment form(AIGenActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fmContainerCE);
    }

    private AIRespActivity openResult(Intent intent) throws Exception {
        AIRespActivity activity = Robolectric.buildActivity(AIRespActivity.class, intent).setup().get();
        // Returns on success or failure: either a response object is set or the retry layout is
        // shown.
        await(() -> activity.chatResponse != null || activity.retryLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    private AIRespActivity openResult(String prompt) throws Exception {
        return openResult(new Intent(app, AIRespActivity.class).putExtra("msg", prompt).putExtra("subject", "Lease Agreement"));
    }

    @Test
    public void eachFormTypedIntoGivesItsDocument() throws Exception {
        // This test makes six documents, more than the default count of 3 allows.
        prefs.editor.putInt(prefs.dailyCountKey, 10).commit();
        // Each row pairs a topic with the id name of its button, which is looked up with
        // getIdentifier. The id name is also put into every typed value, so a value from one form
        // cannot match another's.
        String[][] forms = {{"Criminal Charges", "btnGenCC"}, {"Employment Contract", "btnGenEC"},
                {"Lease Agreement", "btnGenLA"}, {"Property Ownership", "btnGenPO"},
                {"Non-Criminal Certificate", "btnGenNCC"}, {"Will and Testament", "btnWriteForMe"}};
        for (String[] form : forms) {
            AIGenActivity activity = openForm(form[0]);
            List<String> typed = new ArrayList<>();
            for (EditText field : fields(form(activity).getView(), new ArrayList<>())) {
                field.setText("value" + typed.size() + " of " + form[1]);
                typed.add(field.getText().toString());
            }
            activity.findViewById(app.getResources().getIdentifier(form[1], "id", app.getPackageName())).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(form[0], AIRespActivity.class.getName(), next.getComponent().getClassName());
            String result = openResult(next).resultWriter.text.toString();
            // The reply must contain every typed value, plus English as the default language,
            // which shows the form put them into the prompt.
            for (String value : typed) assertTrue(form[0] + ": " + value + " in " + result, result.contains(value));
            assertTrue(result, result.contains("English"));
        }
    }

    @Test
    public void emptyLanguageIsRefused() throws Exception {
        AIGenActivity activity = openForm("Employment Contract");
        EmploymentContractFragment form = (EmploymentContractFragment) form(activity);
        int other = 0;
        while (!"Other".equals(((LanguageItem) form.languages.get(other)).name)) other++;
        // Fires the picker's item listener with the index of "Other", as a tap on that entry
        // would.
        form.languageInput.getOnItemClickListener().onItemClick(null, null, other, other);
        assertEquals(View.VISIBLE, form.otherLanguageLayout.getVisibility());
        // With "Other" chosen but no language typed, the tap starts nothing and the picker shows
        // an error.
        activity.findViewById(R.id.btnGenEC).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please select at least one", String.valueOf(form.languageLayout.getError()));

        form.otherLanguageInput.setText("Latin");
        activity.findViewById(R.id.btnGenEC).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The typed language ends the prompt.
        assertTrue(next.getStringExtra("msg").endsWith("keep the language Latin"));
    }

    @Test
    public void formsOpenAgainAfterRotation() throws Exception {
        // Both rows are submitted with btnWriteForMe. The second gives a topic outside the named
        // forms, together with a title.
        String[][] forms = {{"Will and Testament", ""}, {"Tenant dispute", "Case notes"}};
        for (String[] form : forms) {
            ActivityController<AIGenActivity> screen = Robolectric.buildActivity(AIGenActivity.class,
                    new Intent(app, AIGenActivity.class).putExtra("topic", form[0]).putExtra("title", form[1])).setup();
            await(() -> form(screen.get()) != null && form(screen.get()).getView() != null);
            screen.recreate();
            // The restored form stays under the new one that the load chain shows.
            await(() -> screen.get().getSupportFragmentManager().getBackStackEntryCount() == 2);
            screen.get().findViewById(R.id.btnWriteForMe).performClick();
            Intent next = shadowOf(screen.get()).getNextStartedActivity();
            assertEquals(form[0], AIRespActivity.class.getName(), next.getComponent().getClassName());
            // After recreation the prompt still carries the topic.
            assertTrue(next.getStringExtra("msg"), next.getStringExtra("msg").contains(form[0]));
        }
    }

    @Test
    public void freeUserWithNoCreditsGoesToPaywall() throws Exception {
        // With no credits and a cleared BillingManager, the tap opens FetchPlansActivity instead
        // of the result screen.
        prefs.editor.putInt(prefs.dailyCountKey, 0).commit();
        BillingManager.instance = null;
        AIGenActivity activity = openForm("Lease Agreement");
        activity.findViewById(R.id.btnGenLA).performClick();
        assertEquals(FetchPlansActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultLowersCountOnceAndIsKeptOnce() throws Exception {
        AIRespActivity activity = openResult("Create a legal document using below details Lease Agreement & Rent 900 & keep the language English");
        assertTrue(activity.resultWriter.text.toString().contains("Rent 900"));
        await(() -> historyRows() == 1);
        // One document lowers the count from 3 to 2 and adds one history row.
        assertEquals(2, prefs.getDailyCount());

        // A retry asks again and lowers the count to 1, but history still has only one row.
        activity.findViewById(R.id.rlRetry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> prefs.getDailyCount() == 1);
        assertEquals(1, historyRows());
    }

    @Test
    public void copyAndShareCarryTheDocument() throws Exception {
        AIRespActivity activity = openResult("Create a legal document using below details Lease Agreement & Rent 900 & keep the language English");
        // Runs a minute of simulated posted work so the shown text is complete. The shown text
        // equals the reply trimmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        String document = activity.chatResponse.choices.get(0).message.content;
        assertEquals(document.trim(), activity.resultWriter.getText().toString());
        activity.findViewById(R.id.imvCopyMsg).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(document, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.imvShareMsg).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing starts a chooser whose EXTRA_INTENT carries the untrimmed document in
        // EXTRA_TEXT.
        assertEquals(document, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void onlyPremiumUsersEditAKeptDocument() throws Exception {
        // The result extra opens the screen on an existing document without waiting for a reply.
        Intent kept = new Intent(app, AIRespActivity.class).putExtra("result", "Lease text").putExtra("subject", "Lease Agreement");
        AIRespActivity free = Robolectric.buildActivity(AIRespActivity.class, kept).setup().get();
        free.findViewById(R.id.imvEdit).performClick();
        assertEquals(PaywallActivity.class.getName(), shadowOf(free).getNextStartedActivity().getComponent().getClassName());

        UserDetail user = AppDataUtil.fromJson(UserDetail.class, prefs.getUserJson());
        user.is_premium = true;
        // The user with is_premium set is stored, so the next screen built treats it as premium.
        UserAsyncTask.storeUser(app, user);
        AIRespActivity premium = Robolectric.buildActivity(AIRespActivity.class, kept).setup().get();
        premium.findViewById(R.id.imvEdit).performClick();
        EditText editor = premium.findViewById(R.id.eTextResult);
        assertEquals("Lease text", editor.getText().toString());
        editor.setText("Edited lease");
        premium.findViewById(R.id.btnSaveEdit).performClick();
        assertEquals("Edited lease", premium.resultWriter.getText().toString());
        // Saving the edit updates the shown text and starts no other screen.
        assertNull(shadowOf(premium).getNextStartedActivity());
    }

    @Test
    public void resultWithNoUserLoadedIsKeptAndEditAsksForPremium() throws Exception {
        // Removes the device's user row and then its stored JSON, so the result screen runs with
        // no user.
        db(() -> {
            UserDetailDao users = DatabaseClient.getInstance(app).getDatabase().userDetailDao();
            users.deleteUserDetails(users.getUserByDeviceId(UserAsyncTask.deviceId(app)));
            return null;
        });
        UserAsyncTask.storeUser(app, null);
        openResult("Create a legal document using below details Lease Agreement & Rent 900 & keep the language English");
        // The document is still saved to history even without a user.
        await(() -> historyRows() == 1);

        Intent kept = new Intent(app, AIRespActivity.class).putExtra("result", "Lease text").putExtra("subject", "Lease Agreement");
        AIRespActivity activity = Robolectric.buildActivity(AIRespActivity.class, kept).setup().get();
        activity.findViewById(R.id.imvEdit).performClick();
        assertEquals(PaywallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void httpErrorOffersRetryThatSucceeds() throws Exception {
        // Port 0 on loopback takes a free port. Every request gets status 503 with no body, which
        // length -1 selects.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failing.start();
        try {
            System.setProperty("app.api.url", "http://127.0.0.1:" + failing.getAddress().getPort());
            AIRespActivity activity = openResult("Create a legal document using below details Lease Agreement & Rent 900 & keep the language English");
            assertNull(activity.chatResponse);
            assertEquals(View.VISIBLE, activity.retryLayout.getVisibility());

            // Pointing the property back at the working server before the retry shows that the
            // retry sends a new request to the current URL.
            System.setProperty("app.api.url", "http://127.0.0.1:" + server.port());
            activity.findViewById(R.id.rlRetry).performClick();
            await(() -> activity.chatResponse != null);
            assertEquals(View.GONE, activity.retryLayout.getVisibility());
            assertTrue(activity.resultWriter.text.toString().contains("Rent 900"));
        } finally {
            // stop(0) closes at once, so the port is freed even when an assertion fails.
            failing.stop(0);
        }
    }
}
