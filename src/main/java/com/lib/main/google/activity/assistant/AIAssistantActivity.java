/*
 * Opens the assistant chat screen. It reads the optional topic, templateId and sessionId extras,
 * sets up the toolbar with an up button, and adds AssistantChatFragment to the flTalk container
 * only when the app name contains "legal" and the subscription data chooses "claude". In that case
 * it first stores "AI Lawyer" as the assistant name, and the header then shows whatever name is
 * stored.
 */
package com.lib.main.google.activity.assistant;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.legal.doc.gen.R;

import app.legal.assistant.AssistantChatFragment;

import app.ui.UserDataActivity;

import common.CreditStore;

public class AIAssistantActivity extends UserDataActivity {

    public String topic = "";
    public int templateId = 0;
    public long sessionId;
    public AIAssistantActivity activity;

    public AppCompatTextView assistantNameView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_talk);
        activity = this;
        // Each extra is read only if present, so missing keys keep the defaults: "", 0 and 0.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("topic")) {
                topic = getIntent().getExtras().getString("topic");
            }
            if (getIntent().getExtras().containsKey("templateId")) {
                templateId = getIntent().getExtras().getInt("templateId");
            }
            if (getIntent().getExtras().containsKey("sessionId")) {
                sessionId = getIntent().getExtras().getLong("sessionId");
            }
        }
        prefs = new CreditStore(activity);
        Toolbar toolbarView = findViewById(R.id.toolbarHeader);
        assistantNameView = findViewById(R.id.txtAssistantName);
        setSupportActionBar(toolbarView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // toLowerCase makes the match case-insensitive, e.g. "Legal Docs" passes; both conditions
        // must hold before the fragment is added.
        if (getResources().getString(R.string.app_name).toLowerCase().contains("legal")
                && subData.app_ai_legal_assistant.api_end_points.lets_use.equals("claude")) {
            SharedPreferences.Editor editor = prefs.editor;
            editor.putString(prefs.assistantNameKey, "AI Lawyer");
            // Committed synchronously, so the read at the end of onCreate already sees "AI
            // Lawyer".
            editor.commit();
            Fragment fragment = new AssistantChatFragment(topic, templateId, sessionId);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.flTalk, fragment);
            // The back stack entry is named by the fragment's toString value.
            transaction.addToBackStack(fragment.toString());
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
        }
        // When the branch above is skipped, this shows a name saved earlier, or "" if none was
        // ever saved.
        assistantNameView.setText("" + prefs.preferences.getString(prefs.assistantNameKey, ""));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no menu selection is passed on to the superclass.
        return true;
    }
}
