/*
 * Checks ViewAllActivity's two modes, chosen by the int "flag" extra: 0 lists five categories and
 * 1 lists four ask-about topics under the "Ask About" title. The second test follows a tapped
 * topic through its confirm dialog into AIAssistantActivity. It then waits for the assistant chat
 * to hold both the question and a reply from a local AiServer, whose address is passed in the
 * app.api.url system property.
 */
package com.lib.main.google.thirdMVP.activity;

import static com.database.TaskRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.app.legal.doc.gen.R;
import com.lib.main.google.activity.assistant.AIAssistantActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.legal.assistant.AssistantChatFragment;
import common.CreditStore;
import models.TemplateItem;
import standin.ai.AiServer;
import util.AppDataUtil;

@RunWith(RobolectricTestRunner.class)
public class ViewAllActivityTest {

    private static ViewAllActivity open(int flag) {
        // Only the flag extra is set; the activity is built and taken through its full setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewAllActivity.class).putExtra("flag", flag);
        return Robolectric.buildActivity(ViewAllActivity.class, intent).setup().get();
    }

    @Test
    public void listsCategoriesAndAskAboutItems() {
        ViewAllActivity categories = open(0);
        assertEquals(5, ((RecyclerView) categories.findViewById(R.id.rvViewAll)).getAdapter().getItemCount());
        // Index 2 of categoryItems holds the item whose id is 3.
        assertEquals("Lease Agreement", ((TemplateItem) categories.categoryItems.get(2)).title);
        assertEquals(3, ((TemplateItem) categories.categoryItems.get(2)).id);
        ViewAllActivity askAbout = open(1);
        assertEquals(4, ((RecyclerView) askAbout.findViewById(R.id.rvViewAll)).getAdapter().getItemCount());
        assertEquals("Ask About", askAbout.toolbarView.getTitle().toString());
    }

    @Test
    public void tappedTopicIsAskedInTheAssistantChat() throws Exception {
        AiServer server = AiServer.start(0);
        System.setProperty("app.api.url", "http://127.0.0.1:" + server.port());
        Context app = RuntimeEnvironment.getApplication();
        CreditStore prefs = new CreditStore(app);
        // Seeds the stored config data with the text AppDataUtil reads for the rc_cmn_key name and
        // sets the daily count to 3. Both are written before the activity is built so it sees
        // them.
        prefs.editor.putString(prefs.configDataKey, AppDataUtil.readString(app, app.getString(R.string.rc_cmn_key)))
                .putInt(prefs.dailyCountKey, 3).commit();
        ViewAllActivity askAbout = open(1);
        RecyclerView grid = askAbout.findViewById(R.id.rvViewAll);
        // The list is measured and laid out by hand at 1080x1920 so that view holders exist.
        // Without this, findViewHolderForAdapterPosition would have no holder to click.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Position 1 is expected to lead to template id 2, titled "Workplace Rights" in the chat
        // below.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) askAbout.getSupportFragmentManager().findFragmentByTag("ask_about_items_click_dialog_fragment");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the dialog's positive button starts the assistant. Idling lets the launch
        // happen before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(askAbout).getNextStartedActivity();
        assertEquals(AIAssistantActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("templateId", 0));

        AIAssistantActivity assistant = Robolectric.buildActivity(AIAssistantActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AssistantChatFragment chat = (AssistantChatFragment) assistant.getSupportFragmentManager().findFragmentById(R.id.flTalk);
        // Advancing 500 ms runs delayed main-looper work. await then waits until the chat holds
        // the question and a second message whose content has been filled in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> chat.messages.size() == 2 && chat.messages.get(1).content != null);
        // The first message is the topic title, and the reply is expected to quote that title in
        // its opening words.
        assertEquals("Workplace Rights", chat.messages.get(0).content.get(0).text);
        assertTrue(chat.messages.get(1).content.get(0).text.startsWith("On \"Workplace Rights\":"));
        server.stop();
    }
}
