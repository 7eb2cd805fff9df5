/*
 * Collects the terms of an employment contract in eight text fields plus a language choice, and
 * turns them into one prompt for the AI response screen. onCreateView logs the page view, writes
 * the topic into the host activity's heading, binds the fields and fills the language dropdown
 * with its first entry preselected. onClick reads every field and checks the language. It then
 * applies the free-use gate inherited from BaseFragment and passes the built prompt and subject to
 * showAiResponse.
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

public class EmploymentContractFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Empty unless the two-argument constructor set it. It feeds the analytics event, the heading,
     * the prompt and the subject.
     */
    public String documentTopic = "";
    public int templateId;
    public View rootView;

    public EditText employerDetails, employeeDetails, jobDescription, startDate, salary, employmentType, benefits, terminationTerms;
    /**
     * Refilled from the fields on every generate click, so they hold the text of the latest
     * attempt only.
     */
    public String employerAnswer = "", employeeAnswer = "", jobAnswer = "", startAnswer = "", salaryAnswer = "", typeAnswer = "", benefitsAnswer = "", terminationAnswer = "";

    public TextInputLayout languageLayout, otherLanguageLayout;
    public AutoCompleteTextView languageInput;
    public TextInputEditText otherLanguageInput;
    public LanguageAdapter adapter;
    public ArrayList<LanguageItem> languages;
    /**
     * Starts as the first name in the language resource array; on click it can be replaced by the
     * typed other language.
     */
    public String language = "";
    /**
     * Reset to true at the start of each click; in this class only an empty language sets it to
     * false.
     */
    public boolean valid = true;

    public EmploymentContractFragment(String topic, int templateId) {
        this.documentTopic = topic;
        this.templateId = templateId;
    }

    /**
     * Leaves documentTopic empty and templateId at 0, so the heading, the prompt and the subject
     * carry no topic text.
     */
    public EmploymentContractFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_cat_emp_contract, container, false);

        AnalyticsLogger
                .logEvent(
                        documentTopic,
                        "",
                        0L,
                        "event_app_cat_page_shown"
                );
        //set heading to parent
        AppCompatTextView txtHeading = (AppCompatTextView) getActivity().findViewById(R.id.txtHeading);
        // Needs the host activity's layout to contain txtHeading. Newlines in the topic are
        // removed before display.
        txtHeading.setText(documentTopic.replace("\n", ""));
        //init elements
        employerDetails = (EditText) rootView.findViewById(R.id.eTextEmployerDetails);
        employeeDetails = (EditText) rootView.findViewById(R.id.eTextEmployeeDetails);
        jobDescription = (EditText) rootView.findViewById(R.id.eTextJobDesc);
        startDate = (EditText) rootView.findViewById(R.id.eTextStartDate);
        salary = (EditText) rootView.findViewById(R.id.eTextSalary);
        employmentType = (EditText) rootView.findViewById(R.id.eTextEmploymentType);
        benefits = (EditText) rootView.findViewById(R.id.eTextBenefits);
        terminationTerms = (EditText) rootView.findViewById(R.id.eTextTerminationTerms);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);        languageInput = (AutoCompleteTextView) rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);
        AppCompatButton btnGenerate = (AppCompatButton) rootView.findViewById(R.id.btnGenEC);
        //click handlers
        btnGenerate.setOnClickListener(this);
        //support for dropdown background
        languageInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimary)));
        //get language list from resource
        String[] languageNames = getResources().getStringArray(R.array.ai_create_section_language_list);
        languages = new ArrayList<>();
        // Creates one LanguageItem per resource string, in resource order, so index 0 is the
        // default picked a few lines below.
        for (int i = 0; i < languageNames.length; i++) {
            LanguageItem lang = new LanguageItem();
            lang.name = languageNames[i];
            languages.add(lang);

        }
        // Dropdown picks are handled by LanguageSelectListener, which receives this fragment.
        languageInput.setOnItemClickListener(new LanguageSelectListener(this, 1)); //call handler
        // A default is set here so that a click without touching the dropdown still has a language
        // to send.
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
        // Only the generate button is registered with this listener in onCreateView; other ids are
        // ignored.
        if (v.getId() == R.id.btnGenEC) {
            // Cleared first so that a failed earlier attempt cannot block this one.
            valid = true;
            employerAnswer = InputText.getText(employerDetails);
            employeeAnswer = InputText.getText(employeeDetails);
            jobAnswer = InputText.getText(jobDescription);
            startAnswer = InputText.getText(startDate);
            salaryAnswer = InputText.getText(salary);
            typeAnswer = InputText.getText(employmentType);
            benefitsAnswer = InputText.getText(benefits);
            terminationAnswer = InputText.getText(terminationTerms);

            // When the other-language field is visible, its trimmed text replaces the dropdown
            // choice. Example: visible and blank gives language "", so this field shows its own
            // error and the check below also flags the dropdown and stops the click.
            if (otherLanguageLayout.getVisibility() ==  View.VISIBLE) {
                language = CompatUtils.getTrimmedText(otherLanguageInput);
                if (language.length() == 0) otherLanguageInput.setError("Please enter other language here");
            }
            if (language.length() ==  0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            if (valid) {
                // With zero free uses, a user with a plan gets a toast and one without
                // goes to the premium flow. Any other count continues.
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
                // Each label is followed by its answer and joined with " & ", and blank answers
                // are kept. An empty salary yields "Salary or wages  & Employment type ...". The
                // topic goes in raw, newlines included, while the subject below strips them.
                String prompt = "Create a legal document using below details " + documentTopic + " & " + "Employer's name and details " + employerAnswer + " & " + "Employee's full name and details " + employeeAnswer + " & " + "Job title and description " + jobAnswer + " & " + "Start date of employment " + startAnswer + " & " + "Salary or wages " + salaryAnswer + " & " + "Employment type " + typeAnswer + " & " + "Benefits " + benefitsAnswer + " & " + "Termination terms " + terminationAnswer + " & " + "keep the language " + language;
                String subject = documentTopic.replace("\n", "");
                // Inherited from BaseFragment along with plan and freeCount. It receives the
                // templateId given at construction.
                showAiResponse(templateId, prompt, subject);
            }
        }
    }
}
