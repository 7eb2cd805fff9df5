/*
 * Shows an AI-generated text reply. The screen either sends a prompt received in its intent to a
 * chat endpoint through Retrofit, or displays a result passed in ready-made. A successful reply is
 * typed out by CustomTypeWriter and lowers the user's daily request count. That count is kept in
 * preferences when no plan is loaded, and in the plan and daily-limit records otherwise. The reply
 * is saved once per screen as a history row, remotely when logged in or in the local database
 * otherwise. onResume starts a chain of database tasks (user, then latest plan, then daily limit)
 * whose callbacks fill user2, plan, dailyLimit and requestCode, which handleResponse later reads.
 */
package com.lib.main.google.activity;

import text.InputText;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import analytics.AnalyticsLogger;

import api.ApiClient;

import com.app.legal.doc.gen.R;
import com.billing.activity.PaywallActivity;
import com.database.asyncTask.PlanAsyncTask;
import com.database.asyncTask.UserAsyncTask;
import com.database.entity.DailyLimitDetail;
import com.database.entity.HistoryDetails;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.lib.main.google.custom.CustomTypeWriter;
import com.lib.main.google.model.request.FirebaseAPIRequest;
import com.lib.main.google.model.response.ChatResp;

import dialog.LoadingDialog;

import app.ui.AIRespHistoryCallback;
import app.ui.SplashActivity;

import util.AppDataUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import network.NetworkUtils;

import listener.AnimationCompleteListener;

/**
 * Acts as its own click listener and as the Retrofit callback for the chat call, so onResponse and
 * onFailure are delivered to this activity.
 */
public class AIRespActivity extends SplashActivity implements View.OnClickListener, Callback<ChatResp> {

    /**
     * Self reference set in onCreate and passed wherever a Context is needed.
     */
    public AIRespActivity activity;
    public Toolbar toolbar;
    public ImageView crownImage;
    public AppCompatTextView headingText;
    public ScrollView scrollView;
    public RelativeLayout retryLayout;
    public CustomTypeWriter resultWriter;
    public AppCompatImageView copyButton, shareButton, editButton;
    public LinearLayoutCompat editSection;
    public EditText editText;
    public AppCompatButton saveEditButton;
    /**
     * These default to empty strings so the isEmpty checks in onCreate work when an extra is not
     * supplied; prompt and result come from mutually exclusive extras.
     */
    public String prompt = "", result = "", subject = "";
    /**
     * Last successful reply; copy and share prefer its first choice over result.
     */
    public ChatResp chatResponse;
    /**
     * Row id from the local history insert, set in onHistoryTaskCallback and used to update that
     * row after an edit when not logged in.
     */
    public long historyId;
    public String messageId;

    //user related
    public UserDetail user2;
    /**
     * Stays null until onPlanTaskCallback supplies one; while null, the daily count is kept in
     * preferences instead of the plan records.
     */
    public PlanDetail plan;
    public DailyLimitDetail dailyLimit;
    public final AIRespHistoryCallback syncCallback = new AIRespHistoryCallback(this);
    /**
     * Start time in milliseconds, set once in onCreate; it tags history rows and is matched
     * against lastSyncTime to save at most one reply per screen.
     */
    public long sessionId;

    /**
     * Offline, this only shows a toast and sends nothing. Online, it shows a loading dialog held
     * in AppDataUtil so that handleResponse or onFailure can dismiss it, builds the request and
     * enqueues it asynchronously.
     */
    public final void fetchResponse() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            (AppDataUtil.progressDialog = new LoadingDialog(activity, "fetching")).show();
            FirebaseAPIRequest firebaseAPIRequest = new FirebaseAPIRequest();
            // A low temperature and top_p ask for a focused reply, and n of 1 asks for a single
            // choice, which is why only choice index 0 is read later.
            firebaseAPIRequest.temperature = 0.2d;
            firebaseAPIRequest.top_p = 0.2d;
            firebaseAPIRequest.n = 1;
            firebaseAPIRequest.prompt = prompt;
            firebaseAPIRequest.appName = getResources().getString(R.string.app_name_firebase);
            firebaseAPIRequest.version = AppDataUtil.getVersionName(activity);
            firebaseAPIRequest.packageName = getPackageName();
            String apiURL = "";
            // The base URL is chosen by comparing the account_name string resource with three
            // known values.
            if (getResources().getString(R.string.account_name).equals("conquer-apps")) {
                apiURL = "https://functions-a.example/prod/";
            } else if (getResources().getString(R.string.account_name).equals("conquer-apps-v1")) {
                apiURL = "https://functions-b.example/prod/";
            } else if (getResources().getString(R.string.account_name).equals("speed-apps")) {
                apiURL = "https://functions-c.example/prod/";
            }
            Call<ChatResp> call = ApiClient.getService(apiURL).getChatResponse(firebaseAPIRequest);
            // A clone of the built call is what gets enqueued; its outcome arrives in onResponse
            // or onFailure on this activity.
            call.clone().enqueue(this);
        } else {
            Toast.makeText(activity, "You are not connected to Internet.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The loading dialog is dismissed first in every case, then either the reply is shown or the
     * retry layout appears.
     */
    public final void handleResponse(Response<ChatResp> response) {
        if (AppDataUtil.progressDialog != null) {
            AppDataUtil.progressDialog.dismiss();
        }

        if (response.body() != null && response.code() == 200) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 5000);
            }
            chatResponse = response.body();
            String tokenCount = "Prompt token = " + chatResponse.usage.prompt_tokens +
                    "\nCompletion Tokens = " + chatResponse.usage.completion_tokens +
                    "\n Total Tokens = " + chatResponse.usage.total_tokens;
            AnalyticsLogger.logEvent(tokenCount, "", 0, "event_app_ai_result_generated");
            // With no plan the count starts from preferences; otherwise it starts from the
            // requestCode loaded by the task chain. Either way one request is subtracted. For
            // example, a stored count of 5 with no plan becomes 4 and is written back to
            // preferences.
            requestCode = (plan == null ? prefs.getDailyCount() : requestCode) - 1;
            if (plan == null) {
                prefs.editor.putInt(prefs.dailyCountKey, requestCode);
                prefs.editor.commit();
            } else {
                // With a plan, reaching 0 marks the daily limit as used. For example, requestCode
                // 1 becomes 0 above, so is_daily_limit_used is set before both records are
                // written.
                if (requestCode == 0) {
                    dailyLimit.is_daily_limit_used = true;
                }
                dailyLimit.daily_count_limit = requestCode;
                //update Plan & daily limit
                planTask.new UpdatePlanExpiresBasedOnOrderIdInDB(plan.is_plan_expired, requestCode, plan.id).execute();
                dailyLimitTask.new UpdateDailyLimitForUsedInDB(dailyLimit).execute();
            }
            AnalyticsLogger.logEvent(String.valueOf(requestCode), "", 0, "event_app_chat_message_count_updated");


            // Only the first choice is shown, matching the single choice requested.
            String text = chatResponse.choices.get(0).message.content.trim();
            scrollView.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.GONE);

            resultWriter.setCharacterDelay(10);
            // start the typing animation
            resultWriter.text = InputText.concat("", text);
            // Resetting index and clearing the view make the writer type from the first character,
            // at a 10 ms delay per character. Removing typeRunnable first leaves only one pending
            // run, so a reply after a retry does not interleave with an earlier one.
            resultWriter.index = 0;
            resultWriter.setText("");
            resultWriter.handler.removeCallbacks(resultWriter.typeRunnable);
            resultWriter.handler.postDelayed(resultWriter.typeRunnable, resultWriter.characterDelay);
            // The user may have been loaded from the database since onCreate, so the crown is
            // refreshed here.
            updatePremiumIcon();
            // A user not loaded yet keeps the row under id 0 rather than losing it.
            long userId = user2 == null ? 0 : user2.id;
            //setting history
            // lastSyncTime is compared with sessionId, which is fixed in onCreate. So only the
            // first successful reply in this screen is written to history, and retried replies are
            // not stored again.
            if (lastSyncTime != sessionId) {
                lastSyncTime = sessionId;
                // Only the assistant's reply is stored, tagged with this screen's sessionId and
                // the subject extra.
                HistoryDetails history = new HistoryDetails();
                history.user_id = userId;
                history.session_id = sessionId;
                history.template_id = 0;
                history.thread_id = "";
                history.msg_id = "";
                history.gen_type = "default_text_gen";
                history.history_type = "text_to_text_gen";
                history.subject = subject;
                history.message = chatResponse.choices.get(0).message.content;
                history.sender = "assistant";
                history.created_date = AppDataUtil.getCurrentDate();
                history.created_time = AppDataUtil.getCurrentTime();
                history.timestamp = System.currentTimeMillis();

                // Logged-in users sync the row through firebaseDB. Otherwise it goes to the local
                // database, whose insert id comes back in onHistoryTaskCallback for later edits.
                if (prefs.isLoggedIn()) {
                    ArrayList<HistoryDetails> list = new ArrayList<>();
                    list.add(history);
                    firebaseDB.syncHistory(2, 0, list, null);
                } else {
                    historyTask.new InsertOrUpdateHistoryInDB(history).execute();
                }
            }
        } else {
            // A null body or any status other than 200 lands here, leaving the retry layout for
            // the user to tap.
            handleErrorResponse(response);
            retryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The crown shows only when the premium feature is enabled and the user is not known to be
     * premium; a null user2 counts as not premium.
     */
    public final void updatePremiumIcon() {
        if (getResources().getBoolean(R.bool.premium_available)) {
            crownImage.setVisibility(View.VISIBLE);
            if (user2 != null && user2.is_premium) {
                crownImage.setVisibility(View.GONE);
            }
        } else {
            crownImage.setVisibility(View.GONE);
        }
    }

    /**
     * The action is always logged, but the paywall opens only when premium is available, with
     * openDashboard passed as false.
     */
    public final void showPaywall(String action) {
        AnalyticsLogger.logEvent("", "", 0, action);
        if (getResources().getBoolean(R.bool.premium_available)) {
            Intent intent = new Intent(this, PaywallActivity.class);
            intent.putExtra("openDashboard", false);
            startActivity(intent);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_result);
        activity = AIRespActivity.this;
        // The intent carries either msg, a prompt to send, or result, a reply to show; result is
        // read only when msg is absent.
        if (getIntent().getExtras().containsKey("msg")) {
            prompt = getIntent().getExtras().getString("msg");
        } else {
            result = getIntent().getExtras().getString("result");
        }
        if (getIntent().getExtras().containsKey("subject")) {
            subject = getIntent().getExtras().getString("subject");
        }
        AnalyticsLogger.logEvent("", "", 0, "event_app_ai_result_shown");

        // user2 is first restored from the JSON kept in preferences; onResume loads it from the
        // database only if this yields null.
        user2 = (UserDetail) AppDataUtil.fromJson(UserDetail.class, prefs.getUserJson());

        userTask = new UserAsyncTask(activity, this);
        planTask = new PlanAsyncTask(activity, this);
        // syncCallback receives the results of remote history syncs made from this screen.
        firebaseDB.initialize(activity, syncCallback);

        toolbar = findViewById(R.id.toolbar);
        crownImage = findViewById(R.id.imvCrown);
        headingText = findViewById(R.id.txtHeading);
        scrollView = findViewById(R.id.svMain);
        retryLayout = findViewById(R.id.rlRetry);
        resultWriter = findViewById(R.id.txtResult);
        copyButton = findViewById(R.id.imvCopyMsg);
        shareButton = findViewById(R.id.imvShareMsg);
        editButton = findViewById(R.id.imvEdit);
        editSection = findViewById(R.id.llEditSection);
        editText = findViewById(R.id.eTextResult);
        saveEditButton = findViewById(R.id.btnSaveEdit);

        crownImage.setOnClickListener(this);
        retryLayout.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        saveEditButton.setOnClickListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        crownImage.setColorFilter(getResources().getColor(R.color.golden), android.graphics.PorterDuff.Mode.SRC_IN);

        UUID.randomUUID();
        // Taken once per screen, so every reply in this screen shares one sessionId.
        sessionId = System.currentTimeMillis();

        headingText.setText("" + getResources().getString(R.string.label_result_page_heading));
        resultWriter.setMovementMethod(new ScrollingMovementMethod());
        resultWriter.setOnAnimationCompleteListener(new AnimationCompleteListener() {
            @Override
            public void onAnimationComplete() {
            }
        });
        // A ready result is shown at once without animation, and only this path shows the edit
        // button from the start.
        if (!result.isEmpty()) {
            scrollView.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.GONE);
            resultWriter.setText("" + result);
            editButton.setVisibility(View.VISIBLE);
        }
        // When a prompt is sent, handleResponse refreshes the crown after the reply, so it is
        // refreshed here only when nothing is sent.
        if (!prompt.isEmpty()) {
            fetchResponse();
        } else {
            updatePremiumIcon();
        }

        shareButton.setVisibility(View.VISIBLE);
        copyButton.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imvCrown) {
            showPaywall("event_app_ai_result_header_crown_pressed");
        } else if (view.getId() == R.id.rlRetry) {
            AnalyticsLogger.logEvent("", "", 0, "event_app_ai_result_retry_pressed");
            // Retry sends the same prompt again; a second success lowers the count again but is
            // not added to history.
            fetchResponse();
        } else if (view.getId() == R.id.imvCopyMsg) {
            // The fetched reply is used when there is one, else the result passed in.
            copyToClipboard(chatResponse != null ? chatResponse.choices.get(0).message.content : result);
        } else if (view.getId() == R.id.imvShareMsg) {
            shareResult(chatResponse != null ? chatResponse.choices.get(0).message.content : result);
        } else if (view.getId() == R.id.imvEdit) {
            // Editing is for premium users only. Others, and a user not loaded yet, are sent to
            // the paywall.
            if (user2 != null && user2.is_premium) {
                AnalyticsLogger.logEvent("", "", 0, "event_app_resp_edit_pressed");
                // The edit box starts with the text currently shown, so an earlier saved edit is
                // what gets edited next.
                editText.setText(resultWriter.getText().toString().trim());
                editSection.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);
            } else {
                showPaywall("event_app_edit_premium_pressed");
            }
        } else if (view.getId() == R.id.btnSaveEdit) {
            AnalyticsLogger.logEvent("", "", 0, "event_app_resp_save_pressed");
            editSection.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            // The edit replaces the shown text and the stored history: by messageId when logged
            // in, else by the local historyId.
            String editedText = InputText.getText(editText);
            resultWriter.setText(editedText);
            if (prefs.isLoggedIn()) {
                firebaseDB.updateHistory(messageId, editedText);
            } else {
                historyTask.new UpdateHistoryInDB(historyId, editedText).execute();
            }
            Toast.makeText(activity, "Update successfully", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation goes through the overridden onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_feedbacks) {
            AppDataUtil.sendFeedback(activity);
            return true;
        }
        return true;
    }


    @Override
    public final void onPlanTaskCallback(long queryCode, final PlanDetail plan) {
        this.plan = plan;
        if (plan == null) {
            requestCode = prefs.getDailyCount();
        } else {
            dailyLimitTask.new FetchDailyLimitFromDB(plan.order_id).execute();
        }
    }


    @Override
    public final void onHistoryTaskCallback(long queryCode, List<HistoryDetails> historyList) {
        // queryCode is the row id that the history insert returned.
        historyId = queryCode;
    }

    @Override
    public final void onDailyLimitTaskCallback(long queryCode, DailyLimitDetail dailyLimitDetail) {
        dailyLimit = dailyLimitDetail;
        if (requestCode == 0) {
            requestCode = user2.is_premium ? dailyLimitDetail.daily_count_limit : prefs.getDailyCount();
        }
        AnalyticsLogger.logEvent(String.valueOf(requestCode), "", 0, "event_app_chat_message_count_updated");
    }


    @Override
    public final void onUserTaskCallback(long queryCode, UserDetail user) {
        user2 = user;
        if (user2 != null) planTask.new FetchLatestPlanFromDB(user2.id).execute();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (user2 == null) {
            userTask.new FetchUserFromDB().execute();
        }
        if (plan == null && user2 != null) {
            planTask.new FetchLatestPlanFromDB(user2.id).execute();
        }
    }

    @Override
    public final void onBackPressed() {
        showAd(activity);
    }

    @Override
    public final void onResponse(Call<ChatResp> call, Response<ChatResp> response) {
        try {
            handleResponse(response);
        } catch (Exception e) {
            AnalyticsLogger.logEvent("", "", 0, "TryCatchResult" +e.getMessage().trim());

        }
    }

    @Override
    public final void onFailure(Call<ChatResp> call, Throwable t) {
        if (AppDataUtil.progressDialog != null) {
            AppDataUtil.progressDialog.dismiss();
        }
        try {
            AnalyticsLogger.logEvent("", t.getMessage(), 0, "event_app_ai_result_error_occurred");
            Toast.makeText(activity, "Error :- " + t.getMessage() + "\nPlease retry", Toast.LENGTH_SHORT).show();
            retryLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
