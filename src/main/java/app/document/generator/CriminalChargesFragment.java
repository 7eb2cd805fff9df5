/*
 * Collects the details of a criminal charge from eight text fields plus a language choice, and on
 * the generate button turns them into one prompt for an AI-drafted legal document. onCreateView
 * inflates the form, fills the language dropdown from a string array and hands dropdown clicks to
 * LanguageSelectListener with host type 0. That listener writes selectedLanguage and shows or
 * hides the Other field back on this fragment. onClick then reads every field and takes the typed
 * language when that field is showing. Only if a language is set and the free-count check passes
 * does it call showAiResponse. onCreateView must run before onClick, because the click handler
 * uses the views it stores.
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

import app.compat.CompatUtils;
import app.legal.assistant.BaseFragment;
import text.InputText;
import androidx.core.content.ContextCompat;
import adapters.LanguageAdapter;
import analytics.AnalyticsLogger;
import models.LanguageItem;

import com.app.legal.doc.gen.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * The fields are public because LanguageSelectListener reads languages, languageDropdown and
 * otherLanguageLayout, and writes selectedLanguage, directly on this object.
 */
public class CriminalChargesFragment extends BaseFragment implements View.OnClickListener {
    public String categoryTitle = "";
    public int categoryCode = 0;
    public AutoCompleteTextView languageDropdown;
    public View rootView;
    public LanguageAdapter languageAdapter;
    public ArrayList<LanguageItem> languages;

    public EditText defendantNameInput, offenseInput, dateTimeInput, locationInput, arrestDetailsInput,
            witnessInput, lawyerInput, jurisdictionInput;

    public TextInputLayout languageLayout, otherLanguageLayout;
    public TextInputEditText otherLanguageInput;

    public String defendantName = "", offenseDescription = "", incidentDateTime = "",
            incidentLocation = "", arrestDetails = "", witnessNames = "",
            lawyerDetails = "", courtJurisdiction = "", selectedLanguage = "";


    public boolean languageSelected = true;

    /**
     * This constructor leaves categoryTitle empty and categoryCode 0, so the heading, the
     * analytics event and the prompt all get an empty title.
     */
    public CriminalChargesFragment() {
    }

    public CriminalChargesFragment(String title, int code) {
        categoryTitle = title;
        categoryCode = code;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_cat_criminal_charges, container, false);

        AnalyticsLogger.logEvent(categoryTitle, "", 0L, "event_app_cat_page_shown");
        // The heading view belongs to the host activity's layout, not to rootView. Removing
        // newlines joins a two-line title without a space, so "Criminal\nCharges" shows as
        // "CriminalCharges".
        AppCompatTextView txtHeading = getActivity().findViewById(R.id.txtHeading);
        txtHeading.setText(categoryTitle.replace("\n", ""));

        defendantNameInput = rootView.findViewById(R.id.eTextDefendantName);
        offenseInput = rootView.findViewById(R.id.eTextOffenseDesc);
        dateTimeInput = rootView.findViewById(R.id.eTextDateTime);
        locationInput = rootView.findViewById(R.id.eTextLocation);
        arrestDetailsInput = rootView.findViewById(R.id.eTextArrestDetails);
        witnessInput = rootView.findViewById(R.id.eTextWitnessName);
        lawyerInput = rootView.findViewById(R.id.eTextLawyerDetails);
        jurisdictionInput = rootView.findViewById(R.id.eTextCourtJurisdiction);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        // Button click
        AppCompatButton btnGenerate = rootView.findViewById(R.id.btnGenCC);
        btnGenerate.setOnClickListener(this);

        // Set dropdown background color
        languageDropdown.setDropDownBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
        );

        // Load languages
        String[] languageArray = getResources().getStringArray(R.array.ai_create_section_language_list);
        languages = new ArrayList<>();
        for (int i = 0; i < languageArray.length; i++) {
            LanguageItem languageItem = new LanguageItem();
            languageItem.value = languageArray[i];
            languages.add(languageItem);
        }

        languageDropdown.setOnItemClickListener(new LanguageSelectListener(this, 0));
        // Preselects the first entry so selectedLanguage is not empty before any pick. get(0)
        // needs the string array to hold at least one item, or it throws
        // IndexOutOfBoundsException.
        selectedLanguage = languages.get(0).value;
        CompatUtils.appendAndSetText(new StringBuilder(""), selectedLanguage, languageDropdown, false);

        // Bind adapter
        if (languages != null && !languages.isEmpty()) {
            // A newly inflated dropdown has no adapter, so the first branch builds one over
            // languages. Its positions then match the indexes LanguageSelectListener reads from
            // the same list.
            if (languageDropdown.getAdapter() == null) {
                languageAdapter = new LanguageAdapter(getActivity(), languages);
                languageDropdown.setAdapter(languageAdapter);
            } else {
                languageDropdown.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }

        return rootView;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnGenCC) {

            defendantName = InputText.getText(defendantNameInput);
            offenseDescription = InputText.getText(offenseInput);
            incidentDateTime = InputText.getText(dateTimeInput);
            incidentLocation = InputText.getText(locationInput);
            arrestDetails = InputText.getText(arrestDetailsInput);
            witnessNames = InputText.getText(witnessInput);
            lawyerDetails = InputText.getText(lawyerInput);
            courtJurisdiction = InputText.getText(jurisdictionInput);

            // This field is visible only after Other was picked, and then the listener has already
            // emptied selectedLanguage, so the typed text takes its place. Empty typed text marks
            // this field and also trips the check below.
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                selectedLanguage = CompatUtils.getTrimmedText(otherLanguageInput);
                if (selectedLanguage.length() == 0) {
                    otherLanguageInput.setError("Please enter other language here");
                }
            }

            // Both an empty typed language and an Other pick with nothing typed land here. Setting
            // languageSelected to false skips the request entirely.
            if (selectedLanguage.length() == 0) {
                languageLayout.setError("Please select at least one");
                languageSelected = false;
            } else {
                languageSelected = true;
            }

            // plan and freeCount come from BaseFragment. When freeCount is 0, a non-null plan
            // gets a "Come back tomorrow" toast and a null plan opens the premium flow. In both
            // cases no document is requested.
            if (languageSelected) {
                if (plan != null) {
                    if (freeCount == 0) {
                        Toast.makeText(getContext(), "Come back tomorrow", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else if (freeCount == 0) {
                    openPremiumFlow();
                    return;
                }

                // Each label is followed by its raw value, and the parts are joined with " & ". An
                // empty field still appears as its label with nothing after it. The title keeps
                // any newline here, unlike the category passed below.
                String prompt = "Draft a Sample Legal Document for " + this.categoryTitle + " using following details " +
                        "Defendant's full name " + defendantName + " & " +
                        "Offense description " + offenseDescription + " & " +
                        "Date and time of the offense " + incidentDateTime + " & " +
                        "Location of the offense " + incidentLocation + " & " +
                        "Arrest details " + arrestDetails + " & " +
                        "Witness names " + witnessNames + " & " +
                        "Lawyer's details " + lawyerDetails + " & " +
                        "Court jurisdiction " + courtJurisdiction + " & " +
                        "keep the language " + this.selectedLanguage;

                String category = this.categoryTitle.replace("\n", "");
                // categoryCode goes through unchanged from the two-argument constructor, or is 0
                // when the no-argument one was used.
                showAiResponse(categoryCode, prompt, category);
            }
        }
    }
}
