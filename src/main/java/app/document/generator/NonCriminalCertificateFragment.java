/*
 * Collects the applicant data for a non-criminal certificate in five text fields plus a language,
 * and forwards them as a single prompt to the AI response screen. onCreateView logs the page view,
 * sets the host heading to the topic, binds the inputs and preselects the first language. onClick
 * reads the five fields and checks the language. It then applies the free-use gate inherited from
 * BaseFragment before building the prompt and calling showAiResponse.
 */
package app.document.generator;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.legal.doc.gen.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.legal.assistant.BaseFragment;
import text.InputText;
import androidx.core.content.ContextCompat;
import analytics.AnalyticsLogger;
import adapters.LanguageAdapter;
import models.LanguageItem;
import app.compat.CompatUtils;

public class NonCriminalCertificateFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Empty unless given to the two-argument constructor; used for the analytics event, the
     * heading, the prompt and the subject.
     */
    public String documentTopic = "";
    public int templateId;
    public View rootView;

    public EditText applicantName, dateOfBirth, idDetails, reason, jurisdiction;
    /**
     * Refreshed from the five inputs on every generate click.
     */
    public String applicantAnswer = "", dobAnswer = "", idAnswer = "", reasonAnswer = "", jurisdictionAnswer = "";

    public TextInputLayout languageLayout, otherLanguageLayout;
    public AutoCompleteTextView languageInput;
    public TextInputEditText otherLanguageInput;
    public LanguageAdapter adapter;
    public ArrayList<LanguageItem> languages;
    /**
     * Holds the first resource language until a click with the other-language field visible
     * replaces it.
     */
    public String language = "";
    /**
     * Reset to true per click; only a missing language makes it false here.
     */
    public boolean valid = true;

    public NonCriminalCertificateFragment(String topic, int templateId) {
        this.documentTopic = topic;
        this.templateId = templateId;
    }

    /**
     * The no-argument form keeps the topic empty and templateId at 0.
     */
    public NonCriminalCertificateFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_cat_non_criminal_certificate, container, false);

        AnalyticsLogger
                .logEvent(
                        documentTopic,
                        "",
                        0L,
                        "event_app_cat_page_shown"
                );
        //set heading to parent
        AppCompatTextView txtHeading = (AppCompatTextView) getActivity().findViewById(R.id.txtHeading);
        // Assumes the host activity has a txtHeading view; the topic is shown without its
        // newlines.
        txtHeading.setText(documentTopic.replace("\n", ""));
        //init elements
        applicantName = (EditText) rootView.findViewById(R.id.eTextApplicantName);
        dateOfBirth = (EditText) rootView.findViewById(R.id.eTextDOB);
        idDetails = (EditText) rootView.findViewById(R.id.eTextIdDetails);
        reason = (EditText) rootView.findViewById(R.id.eTextReason);
        jurisdiction = (EditText) rootView.findViewById(R.id.eTextJurisdiction);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);        languageInput = (AutoCompleteTextView) rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);
        AppCompatButton btnGenerate = (AppCompatButton) rootView.findViewById(R.id.btnGenNCC);
        //click handlers
        btnGenerate.setOnClickListener(this);
        //support for dropdown background
        languageInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimary)));
        //get language list from resource
        String[] languageNames = getResources().getStringArray(R.array.ai_create_section_language_list);
        languages = new ArrayList<>();
        // One LanguageItem per resource string, kept in order, so the default below is the array's
        // first string.
        for (int i = 0; i < languageNames.length; i++) {
            LanguageItem lang = new LanguageItem();
            lang.name = languageNames[i];
            languages.add(lang);

        }
        // Dropdown selections go to LanguageSelectListener, which is given this fragment.
        languageInput.setOnItemClickListener(new LanguageSelectListener(this, 3)); //call handler
        // Choosing a default up front keeps the language check from failing when the dropdown is
        // never used.
        language = languages.get(0).name;             //set 1st language
        CompatUtils.appendAndSetText(new StringBuilder(""), language, languageInput, false);       //set 1st language to text box
        //set adapter
        if (languages != null && languages.size() > 0) {
            // Each new dropdown view gets an adapter over this view's list; a view that already
            // has one is only refreshed.
            if (languageInput.getAdapter() == null) {
                adapter = new LanguageAdapter(getActivity(), languages);
                languageInput.setAdapter(adapter);
            } else {
                languageInput.invalidate();
                adapter.notifyDataSetChanged();
            }
        }
        //return view
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnGenNCC) {
            // Each attempt starts valid, so an earlier rejected click leaves no trace.
            valid = true;
            applicantAnswer = InputText.getText(applicantName);
            dobAnswer = InputText.getText(dateOfBirth);
            idAnswer = InputText.getText(idDetails);
            reasonAnswer = InputText.getText(reason);
            jurisdictionAnswer = InputText.getText(jurisdiction);

            // If the other-language field is showing, its trimmed text becomes the language. When
            // that text is blank, both that field and the dropdown layout get errors and the click
            // ends.
            if (otherLanguageLayout.getVisibility() ==  View.VISIBLE) {
                language = CompatUtils.getTrimmedText(otherLanguageInput);
                if (language.length() == 0) otherLanguageInput.setError("Please enter other language here");
            }
            if (language.length() ==  0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            if (valid) {
                // With freeCount 0, a user with a plan gets a toast and one without goes to the
                // premium flow. Other counts continue.
                if (plan != null) {
                    if (freeCount == 0) {
                        Toast.makeText(getContext(), "Come back tomorrow", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    if (freeCount == 0) {
                        openPremiumFlow();
                        return;
                    }
                }
                // Five label-and-answer pairs plus the language, joined by " & "; a blank answer
                // still leaves its label, as in "Date of birth  & Identification details ...". The
                // topic is inserted with its newlines intact.
                String prompt = "Create a legal document using below details " + documentTopic + " & " + "Applicant\u2019s full name " + applicantAnswer + " & " + "Date of birth " + dobAnswer + " & " + "Identification details " + idAnswer + " & " + "Reason for requesting the certificate " + reasonAnswer + " & " + "Jurisdiction of the certificate " + jurisdictionAnswer + " & " + "keep the language " + language;
                String subject = documentTopic.replace("\n", "");
                // Inherited from BaseFragment, as are plan and freeCount; it receives the
                // constructor's templateId.
                showAiResponse(templateId, prompt, subject);
            }
        }
    }
}
