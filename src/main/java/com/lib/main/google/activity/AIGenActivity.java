/*
 * Hosts a generator screen whose input fragment depends on the app name. onCreate reads topic,
 * type and title from the launching Intent, then, unless the app name has "Academic", starts a
 * chain of database lookups: FetchUserFromDB reports to onUserTaskCallback, which fetches the
 * latest plan for that user id, and onPlanTaskCallback fetches the daily limit for the plan's
 * order id when a plan exists. Either the limit callback or a null plan ends in showTopicFragment,
 * which builds the matching fragment from the loaded user, plan and limit and puts it in the
 * container.
 */
package com.lib.main.google.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.legal.doc.gen.R;
import com.billing.activity.PaywallActivity;
import com.database.asyncTask.DailyLimitTask;
import com.database.asyncTask.PlanAsyncTask;
import com.database.asyncTask.UserAsyncTask;
import com.database.entity.DailyLimitDetail;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;

import app.ui.SplashActivity;

import app.document.generator.CriminalChargesFragment;
import app.document.generator.EmploymentContractFragment;
import app.document.generator.LeaseAgreementFragment;
import app.document.generator.NonCriminalCertificateFragment;
import app.document.generator.PropertyOwnershipFragment;

import writing.ChatFragment;
import writing.EmailFragment;
import writing.ParagraphFragment;
import writing.RewriteFragment;
import writing.StoryFragment;
import writing.StoryWithoutTopicFragment;
import writing.TweetFragment;

import generator.AdvisorFragment;
import generator.ArticleFragment;
import generator.BookFragment;
import generator.BudgetFragment;
import generator.CodeFragment;
import generator.ContentFragment;
import generator.CourseFragment;
import generator.CoverFragment;
import generator.DescriptionFragment;
import generator.DreamFragment;
import generator.EssayFragment;
import generator.HashtagFragment;
import generator.JokesFragment;
import generator.MessageFragment;
import generator.NewsletterFragment;
import generator.PoetryFragment;
import generator.PrayerFragment;
import generator.PromptFragment;
import generator.ProposalFragment;
import generator.QuestionFragment;
import generator.ScriptFragment;
import generator.SummaryFragment;
import generator.TranslatorFragment;
import generator.WorkoutFragment;

import ebook.EBookAltFragment;
import ebook.EBookFragment;
import ebook.EBookVariantFragment;

import ai.AcademicFragment;
import app.ai.AiBioGenFragment;
import app.ai.AiCaseSummarizerFragment;
import app.ai.AiLegalDocFragment;
import ai.LyricFragment;
import ai.MealFragment;
import ai.QuoteFragment;
import ai.RecipeFragment;
import ai.TravelFragment;

import util.AppDataUtil;

import text.InputText;

import analytics.AnalyticsLogger;
import common.CreditStore;

/**
 * This class implements only View.OnClickListener, so showAd and the three task callbacks marked
 * as overrides come from SplashActivity or its supertypes.
 */
public class AIGenActivity extends SplashActivity implements View.OnClickListener {
    /**
     * Set to this in onCreate and used as the Context for the tasks, the paywall Intent, showAd
     * and the feedback call.
     */
    public AIGenActivity activity;
    /**
     * Defaults for missing extras: an empty topic and title with type 0 lead showTopicFragment to
     * each group's default branch, for example AiLegalDocFragment, EBookFragment or
     * ParagraphFragment.
     */
    public String topic = "";
    public int type = 0;
    public String title = "";

    public AppCompatTextView headingView;
    public Toolbar toolbar;

    /**
     * All three task holders are created in onCreate with this activity as both context and
     * callback target, and their inner tasks run one after another.
     */
    public PlanAsyncTask planTask;
    /**
     * userDetail and planDetail start as empty objects in onCreate and are then replaced by what
     * the callbacks return, which for the plan may be null; dailyLimitDetail stays null unless the
     * limit lookup runs.
     */
    public UserDetail userDetail;
    public PlanDetail planDetail;
    public DailyLimitDetail dailyLimitDetail;
    public UserAsyncTask userTask;
    public DailyLimitTask dailyLimitTask;

    /**
     * Replaces whatever is in fmContainerCE and records the change on the back stack under
     * fragment.toString(), so popping the stack brings back the previous fragment; as with any
     * FragmentTransaction, commit() runs asynchronously and throws IllegalStateException if called
     * after the activity has saved its state.
     */
    public final void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fmContainerCE, fragment).addToBackStack(fragment.toString()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
    }

    /**
     * Picks the fragment by testing R.string.app_name against keywords with
     * InputText.stringContains from top to bottom, and the first test that passes wins, so a name
     * that matches two keywords gets the earlier branch (E-Book is tested before Book, and
     * Paragraph before Rewrite and Blog).
     */
    public final void showTopicFragment() {
        Fragment fragment;
        // Fallback when no keyword matches: an empty Fragment is still shown.
        fragment = new Fragment();
        if (InputText.stringContains(this, R.string.app_name, "Prompt")) {
            fragment = new PromptFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Academic")) {
            fragment = new AcademicFragment(topic, type);
        } else if (InputText.stringContains(this, R.string.app_name, "Question")) {
            fragment = new QuestionFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Advisor")) {
            fragment = new AdvisorFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Legal")) {
            // Within Legal, title is checked first: any title containing "Case" opens the case
            // summarizer whatever the topic is.
            if (title.contains("Case")) {
                fragment = new AiCaseSummarizerFragment(topic, type, userDetail, planDetail, dailyLimitDetail);
            } else if (topic.replace("\n", "").equals("Criminal Charges")) {
                fragment = new CriminalChargesFragment(topic, type);
            } else if (topic.replace("\n", "").equals("Employment Contract")) {
                fragment = new EmploymentContractFragment(topic, type);
            } else if (topic.replace("\n", "").equals("Lease Agreement")) {
                fragment = new LeaseAgreementFragment(topic, type);
            } else if (topic.replace("\n", "").equals("Property Ownership")) {
                fragment = new PropertyOwnershipFragment(topic, type);
            } else if (topic.replace("\n", "").equals("Non-Criminal Certificate")) {
                fragment = new NonCriminalCertificateFragment(topic, type);
            } else {
                fragment = new AiLegalDocFragment(topic, type, userDetail, planDetail, dailyLimitDetail);
            }
        } else if (InputText.stringContains(this, R.string.app_name, "E-Book")) {
            // For E-Book, type picks the variant: 8 gives EBookVariantFragment, 9 gives
            // EBookAltFragment, and any other value, including the default 0, gives EBookFragment.
            if (type == 8) {
                fragment = new EBookVariantFragment(topic, type, userDetail, planDetail);
            } else if (type == 9) {
                fragment = new EBookAltFragment(topic, type, userDetail, planDetail);
            } else {
                fragment = new EBookFragment(topic, type, userDetail, planDetail);
            }
        } else if (InputText.stringContains(this, R.string.app_name, "Lyric")) {
            fragment = new LyricFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Proposal")) {
            fragment = new ProposalFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Novel") || InputText.stringContains(this, R.string.app_name, "Story")) {
            // Type 4 uses the story fragment that takes no topic argument.
            if (type == 4) {
                fragment = new StoryWithoutTopicFragment(type, userDetail, planDetail);
            } else {
                fragment = new StoryFragment(topic, type, userDetail, planDetail);
            }
        } else if (InputText.stringContains(this, R.string.app_name, "Script")) {
            fragment = new ScriptFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Poetry")) {
            fragment = new PoetryFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Code")) {
            fragment = new CodeFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Cover")) {
            fragment = new CoverFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Paragraph")) {
            // Paragraph apps reuse other generators by type: 7 opens RewriteFragment and 10 opens
            // ArticleFragment, the same fragments that the Rewrite and Blog names get.
            if (type == 7) {
                fragment = new RewriteFragment(topic, type, userDetail, planDetail);
            } else if (type == 10) {
                fragment = new ArticleFragment(topic, type, userDetail, planDetail);
            } else {
                fragment = new ParagraphFragment(topic, type, userDetail, planDetail);
            }
        } else if (InputText.stringContains(this, R.string.app_name, "Description")) {
            fragment = new DescriptionFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Bio")) {
            fragment = new AiBioGenFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Dream")) {
            fragment = new DreamFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Jokes")) {
            fragment = new JokesFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Newsletter")) {
            fragment = new NewsletterFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Rewrite")) {
            fragment = new RewriteFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Blog")) {
            fragment = new ArticleFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Email")) {
            fragment = new EmailFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Meal")) {
            fragment = new MealFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Budget")) {
            fragment = new BudgetFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Hashtag")) {
            fragment = new HashtagFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Tweet")) {
            fragment = new TweetFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Translator")) {
            fragment = new TranslatorFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Recipe")) {
            fragment = new RecipeFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Book")) {
            fragment = new BookFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Course")) {
            fragment = new CourseFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Prayer")) {
            fragment = new PrayerFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Message")) {
            fragment = new MessageFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Travel")) {
            fragment = new TravelFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Workout")) {
            fragment = new WorkoutFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Essay")) {
            fragment = new EssayFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Smart") || InputText.stringContains(this, R.string.app_name, "Chat")) {
            fragment = new ChatFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Quote")) {
            fragment = new QuoteFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Summary")) {
            fragment = new SummaryFragment(topic, type, userDetail, planDetail);
        } else if (InputText.stringContains(this, R.string.app_name, "Content")) {
            fragment = new ContentFragment(topic, type, userDetail, planDetail);
        }
        // Reached from the daily-limit callback, or from the plan callback when no plan exists,
        // and always shows a fragment, the plain one if nothing matched.
        showFragment(fragment);
    }

    @Override
    public void onClick(View view) {
        // Only the crown icon is registered with this listener in onCreate. The press is logged
        // even when premium is off, but the paywall opens only when the premium_available resource
        // is true, using request code 100.
        if (view.getId() == R.id.imvCrown) {
            AnalyticsLogger.logEvent("", "", 0, "event_app_ai_result_header_crown_pressed");
            if (getResources().getBoolean(R.bool.premium_available)) {
                startActivityForResult(new Intent(activity, PaywallActivity.class), 100);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back, including the toolbar up arrow, goes to showAd(activity) and never calls
        // super.onBackPressed here, so what happens next is left to showAd.
        showAd(activity);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ai_create);
        activity = this;
        // Each extra is read only when its key is present, so missing keys keep the field defaults
        // of empty strings and 0.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("topic")) {
                topic = getIntent().getExtras().getString("topic");
            }
            if (getIntent().getExtras().containsKey("type")) {
                type = getIntent().getExtras().getInt("type");
            }
            if (getIntent().getExtras().containsKey("templateId")) {
                getIntent().getExtras().getInt("templateId");
            }
            if (getIntent().getExtras().containsKey("title")) {
                title = getIntent().getExtras().getString("title");
            }
        }
        AnalyticsLogger.logEvent("", "", 0, "event_app_create_ai_shown");
        new CreditStore(activity);
        userDetail = new UserDetail();
        planDetail = new PlanDetail();
        // The tasks are created before the lookup chain starts below, because each callback uses
        // the next task holder.
        this.userTask = new UserAsyncTask(activity, this);
        this.planTask = new PlanAsyncTask(activity, this);
        this.dailyLimitTask = new DailyLimitTask(activity, this);
        this.toolbar = findViewById(R.id.toolbar);
        this.headingView = findViewById(R.id.txtHeading);
        findViewById(R.id.imvCrown).setOnClickListener(this);
        this.headingView.setText(getResources().getString(R.string.label_create_page_heading));
        // setSupportActionBar must run first; before it, getSupportActionBar() can return null and
        // the calls below would throw.
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Academic apps skip the database chain and show AcademicFragment at once with only topic
        // and type. This test uses String.contains on the resource directly, not
        // InputText.stringContains.
        if (getResources().getString(R.string.app_name).contains("Academic")) {
            showFragment(new AcademicFragment(topic, type));
        } else {
            // Starts the lookup chain; no fragment is shown until its callbacks reach
            // showTopicFragment.
            this.userTask.new FetchUserFromDB().execute(new Void[0]);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final void onDailyLimitTaskCallback(long code, DailyLimitDetail detail) {
        // Last step of the lookup chain, reached only after a plan was found: it stores the limit
        // and builds the fragment.
        dailyLimitDetail = detail;
        showTopicFragment();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar up arrow. It goes through the same back
        // handling as the system back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (menuItem.getItemId() == R.id.menu_feedbacks) {
            AppDataUtil.sendFeedback(activity);
        }
        // Returns true for every item, so the event counts as handled even for ids not matched
        // above.
        return true;
    }

    @Override
    public final void onPlanTaskCallback(long code, PlanDetail detail) {
        this.planDetail = detail;
        // A null plan ends the chain early, and showTopicFragment then runs with planDetail null
        // and dailyLimitDetail still null.
        if (this.planDetail != null) {
            DailyLimitTask limitTask = this.dailyLimitTask;
            PlanDetail latestPlan = this.planDetail;
            // The plan's order_id keys the daily limit lookup, whose result arrives in
            // onDailyLimitTaskCallback.
            limitTask.new FetchDailyLimitFromDB(latestPlan.order_id).execute(new Void[0]);
            return;
        }
        showTopicFragment();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onUserTaskCallback(long code, UserDetail detail) {
        this.userDetail = detail;
        // Chains to the plan lookup with the user's id, so detail must be non-null here because
        // its id is read directly.
        this.planTask.new FetchLatestPlanFromDB(this.userDetail.id).execute(new Void[0]);
    }
}
