/*
 * Gathers lease agreement details in eight text fields plus a language, and sends them as one
 * prompt to the AI response screen. onCreateView logs the page view, puts the topic into the host
 * heading, binds the inputs and preselects the first language in the dropdown. A click on the
 * generate button re-reads every field and validates the language. It then applies BaseFragment's
 * plan and free-count gate before building the prompt and calling showAiResponse.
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

public class LeaseAgreementFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set only by the two-argument constructor; it appears in the analytics event, the heading,
     * the prompt and the subject.
     */
    public String documentTopic = "";
    public int templateId;
    public View rootView;
    public EditText landlordDetails, tenantDetails, propertyAddress, startDate, rent, securityDeposit, maintenance, terminationNotice;
    /**
     * Overwritten from the inputs on each generate click; the prompt is built from these copies,
     * not read from the views again.
     */
    public String landlordAnswer = "", tenantAnswer = "", propertyAnswer = "", dateAnswer = "" , rentAnswer = "", depositAnswer = "" , maintenanceAnswer = "" , terminationAnswer = "";

    public TextInputLayout languageLayout, otherLanguageLayout;
    public AutoCompleteTextView languageInput;
    public TextInputEditText otherLanguageInput;
    public LanguageAdapter adapter;
    public ArrayList<LanguageItem> languages;
    /**
     * Defaults to the first entry of the language resource array; a visible other-language field
     * overrides it on click.
     */
    public String language = "";
    /**
     * Set back to true at the start of each click; in this class only an empty language clears it.
     */
    public boolean valid = true;

    public LeaseAgreementFragment(String topic, int templateId) {
        this.documentTopic = topic;
        this.templateId = templateId;
    }

    /**
     * With this constructor the topic stays empty and templateId stays 0, which is what reaches
     * the heading, prompt and subject.
     */
    public LeaseAgreementFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_cat_lease_agreement, container, false);

        AnalyticsLogger
                .logEvent(
                        documentTopic,
                        "",
                        0L,
                        "event_app_cat_page_shown"
                );
        //set heading to parent
        AppCompatTextView txtHeading = (AppCompatTextView) getActivity().findViewById(R.id.txtHeading);
        // Relies on txtHeading existing in the host activity's layout; line breaks in the topic
        // are removed for the heading.
        txtHeading.setText(documentTopic.replace("\n", ""));
        //init elements
        landlordDetails = (EditText) rootView.findViewById(R.id.eTextLandlordDetails);
        tenantDetails = (EditText) rootView.findViewById(R.id.eTextTenantDetails);
        propertyAddress = (EditText) rootView.findViewById(R.id.eTextPropertyAddress);
        startDate = (EditText) rootView.findViewById(R.id.eTextStartDate);
        rent = (EditText) rootView.findViewById(R.id.eTextRent);
        securityDeposit = (EditText) rootView.findViewById(R.id.eTextSecurity);
        maintenance = (EditText) rootView.findViewById(R.id.eTextMaintenance);
        terminationNotice = (EditText) rootView.findViewById(R.id.eTextTerminationNotice);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);        languageInput = (AutoCompleteTextView) rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);
        AppCompatButton btnGenerate = (AppCompatButton) rootView.findViewById(R.id.btnGenLA);
        //click handlers
        btnGenerate.setOnClickListener(this);
        //support for dropdown background
        languageInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimary)));
        //get language list from resource
        String[] languageNames = getResources().getStringArray(R.array.ai_create_section_language_list);
        languages = new ArrayList<>();
        // Builds the language list in the same order as the resource array, so entry 0 is the
        // preselected language.
        for (int i = 0; i < languageNames.length; i++) {
            LanguageItem lang = new LanguageItem();
            lang.name = languageNames[i];
            languages.add(lang);

        }
        // LanguageSelectListener is handed this fragment to handle dropdown picks.
        languageInput.setOnItemClickListener(new LanguageSelectListener(this, 2)); //call handler
        // Preselecting here means the language check passes even if the user never opens the
        // dropdown.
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
        // The generate button is the only view that onCreateView registers with this listener.
        if (v.getId() == R.id.btnGenLA) {
            // Starting from true means an earlier failed click does not carry over.
            valid = true;
            landlordAnswer = InputText.getText(landlordDetails);
            tenantAnswer = InputText.getText(tenantDetails);
            propertyAnswer = InputText.getText(propertyAddress);
            dateAnswer = InputText.getText(startDate);
            rentAnswer = InputText.getText(rent);
            depositAnswer = InputText.getText(securityDeposit);
            maintenanceAnswer = InputText.getText(maintenance);
            terminationAnswer = InputText.getText(terminationNotice);

            // A visible other-language field wins over the dropdown. If it is blank, language
            // becomes "", so both this field and the dropdown layout show errors and nothing is
            // sent.
            if (otherLanguageLayout.getVisibility() ==  View.VISIBLE) {
                language = CompatUtils.getTrimmedText(otherLanguageInput);
                if (language.length() == 0) otherLanguageInput.setError("Please enter other language here");
            }
            if (language.length() ==  0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            if (valid) {
                // Zero free uses stops here: a toast if a plan exists, otherwise the premium
                // flow.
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
                // Labels and answers alternate, joined by " & ", and empty answers still leave
                // their label. Example: rentAnswer "1200 monthly" gives "Rent amount and payment
                // terms 1200 monthly & Security deposit amount ...". The start and end dates share
                // one field. The topic keeps its newlines here, unlike the subject.
                String prompt = "Create a legal document using below details " + documentTopic + " & " + "Landlord\u2019s name and details " + landlordAnswer + " & " + "Tenant's full name and details " + tenantAnswer + " & " + "Property address " + propertyAnswer + " & " + "Lease start and end date " + dateAnswer + " & " + "Rent amount and payment terms " + rentAnswer + " & " + "Security deposit amount " + depositAnswer + " & " + "Maintenance responsibilities " + maintenanceAnswer + " & " + "Termination notice requirements " + terminationAnswer + " & " + "keep the language " + language;
                String subject = documentTopic.replace("\n", "");
                // showAiResponse, plan and freeCount all come from BaseFragment. The templateId
                // passed is the one set at construction.
                showAiResponse(templateId, prompt, subject);
            }
        }
    }
}
