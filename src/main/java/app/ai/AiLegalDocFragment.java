/*
 * Builds a legal-document prompt from a document type, key points, a jurisdiction and an output
 * language, and sends it to showAiResponse. onCreateView takes over the host activity's heading
 * and generate button, sets length caps on the three text fields, loads credits once and fills the
 * language dropdown, preselecting its first entry. onClick reads the fields, requires a document
 * type and a language, applies the same credit gate as the case analyser and builds the prompt. An
 * "Other" language is read from its own text field while that field is visible.
 */
package app.ai;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.compat.CompatUtils;
import app.document.generator.AiGenerationFragment;
import app.document.generator.LanguageSelectListener;
import com.app.legal.doc.gen.R;
import com.database.entity.DailyLimitDetail;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import text.InputText;
import androidx.core.content.ContextCompat;
import adapters.LanguageAdapter;
import analytics.AnalyticsLogger;
import common.CreditStore;
import models.LanguageItem;

import java.util.ArrayList;

public final class AiLegalDocFragment extends AiGenerationFragment implements View.OnClickListener
{
    public int requestType = 0;

    /**
     * Final and set only by a constructor; null when the no-argument constructor is used.
     */
    public final UserDetail user;

    public final PlanDetail plan;

    public CreditStore creditStore;

    public AppCompatTextView heading;

    public AppCompatButton generateButton;

    public EditText docTypeEdit;

    public EditText keyPointsEdit;

    public EditText jurisdictionEdit;

    public AutoCompleteTextView languageDropdown;

    public LanguageAdapter languageAdapter;

    public View rootView;

    public ArrayList<LanguageItem> languageOptions;

    /**
     * Read only for premium users, as the source of their credit count.
     */
    public final DailyLimitDetail dailyLimit;

    /**
     * Constructor seed; onCreateView shows it as the heading and as the starting document-type
     * text, and calls isEmpty on it, so it must not be null when the view is created. onClick
     * later overwrites it with the key-points field text.
     */
    public String keyPoints;
    public String docType = "";
    public String jurisdiction = "";
    public String language = "";

    /**
     * Zero means not loaded or used up; loaded in onCreateView only while zero and only when a
     * user is set.
     */
    public int credits = 0;

    public boolean valid = true;

    /**
     * The layout shows the language error; the "Other" layout and its text field supply a typed
     * language when visible.
     */
    public TextInputLayout languageLayout;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageEdit;

    /**
     * Used when the system restores the fragment. AIGenActivity then shows a new one with the
     * user, plan and daily limit.
     */
    public AiLegalDocFragment()
    {
        this("", 0, null, null, null);
    }

    /**
     * The values here feed the heading, the seed text and the credit lookup in onCreateView.
     */
    public AiLegalDocFragment(final String keyPoints, final int requestType, final UserDetail user, final PlanDetail plan, final DailyLimitDetail dailyLimit)
    {
        this.keyPoints = keyPoints;
        this.requestType = requestType;
        this.user = user;
        this.plan = plan;
        this.dailyLimit = dailyLimit;
    }

    @Override
    public final void onClick(View view)
    {
        if(view.getId() == R.id.btnWriteForMe)
        {
            // All three fields are re-read on every click. Only the document type is required;
            // empty key points or jurisdiction go into the prompt as empty text.
            keyPoints = InputText.getText(keyPointsEdit);
            docType = InputText.getText(docTypeEdit);
            jurisdiction = InputText.getText(jurisdictionEdit);
            valid = true;
            if(docType.length() == 0)
            {
                docTypeEdit.setError("Please provide document type");
                valid = false;
            }
            // A visible "Other" field replaces the language with typed text; leaving it blank
            // empties language, so the check below also sets valid false.
            if(otherLanguageLayout.getVisibility() == View.VISIBLE)
            {
                language = CompatUtils.getTrimmedText(otherLanguageEdit);
                if(language.length() == 0)
                    otherLanguageEdit.setError("Please enter other language here");
            }
            if(language.length() == 0)
            {
                languageLayout.setError("Please select at least one");
                valid = false;
            }
            if(valid)
            {
                // With a plan, zero credits shows a toast; without one, it opens the premium flow.
                // Any non-zero count generates, and nothing is subtracted here.
                if(plan != null)
                {
                    if(credits == 0)
                    {
                        Toast.makeText(getContext(), "Come back tomorrow", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    if(credits == 0)
                    {
                        openPremiumFlow();
                        return;
                    }
                }
                // Example: type "Lease", key points "two years", jurisdiction empty and language
                // "English" give "Generate a Legal Document for Lease & key points are two years &
                // Jurisdiction  is  & keep the output language in English".
                String prompt = "Generate a Legal Document for "+docType+" & key points are "+keyPoints+" & Jurisdiction  is "+jurisdiction+" & keep the output language in "+language;
                // The key points are passed on by themselves as well as inside the prompt.
                showAiResponse(requestType, prompt, keyPoints);
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.frag_ai_legal_doc, container, false);

        // Logged on every view creation, with the seed text as its first argument.
        AnalyticsLogger.logEvent(keyPoints, "", 0, "event_app_default_cat_page_shown");

        creditStore = new CreditStore(getActivity());

        heading = getActivity().findViewById(R.id.txtHeading);
        generateButton = getActivity().findViewById(R.id.btnWriteForMe);
        docTypeEdit = rootView.findViewById(R.id.eTextDocType);
        keyPointsEdit = rootView.findViewById(R.id.eTextKeyPoints);
        jurisdictionEdit = rootView.findViewById(R.id.eTextJurisdiction);
        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageEdit = rootView.findViewById(R.id.eTextOtherLanguage);

        generateButton.setOnClickListener(this);
        // Shows the seed text as the heading, or the default create label when the seed is empty.
        heading.setText(keyPoints.isEmpty() ? getResources().getString(R.string.label_home_create_ai) : keyPoints);
        generateButton.setVisibility(View.VISIBLE);
        docTypeEdit.setText(keyPoints);
        // Set after the seed text is placed, so the seed is not cut; later edits are limited to
        // input_max_length characters.
        docTypeEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(subscription.app_ai_legal_doc.input_max_length) });
        keyPointsEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(subscription.app_ai_legal_doc.input_max_length) });
        jurisdictionEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(subscription.app_ai_legal_doc.input_max_length) });
        generateButton.setText(getResources().getString(R.string.label_generate_for_me));
        generateButton.setAllCaps(false);
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimary)));

        // daily/credit handling
        if(credits == 0 && user != null)
            credits = user.is_premium ? dailyLimit.daily_count_limit : creditStore.availableCredits();

        String[] languagesList = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageOptions = new ArrayList<>();
        for(int lan = 0; lan < languagesList.length; lan++) {
            LanguageItem item = new LanguageItem();
            item.name = languagesList[lan];
            languageOptions.add(item);
        }
        // Clicks on the language dropdown go to a LanguageSelectListener built with this fragment
        // and 17; the language fields are public so it can reach them.
        languageDropdown.setOnItemClickListener(new LanguageSelectListener(this, 17));
        // Preselecting the first entry keeps language non-empty, so onClick's language check
        // passes unless the value is cleared later; get(0) throws if the array is empty.
        language = languageOptions.get(0).name;
        CompatUtils.appendAndSetText(new StringBuilder(""), this.language, this.languageDropdown, false);

        //populating spinner drop down menu
        if (languageOptions != null && languageOptions.size() > 0)
        {
            // Each new dropdown view gets an adapter over this view's option list. A view that
            // already has one is only notified.
            if (null == languageDropdown.getAdapter()) {
                // The adapter wraps the same list that click positions are looked up in, so the
                // two keep the same order.
                languageAdapter = new LanguageAdapter(getActivity(), languageOptions);
                languageDropdown.setAdapter(languageAdapter);
            }
            else {
                languageDropdown.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }

        return rootView;
    }
}
