/*
 * Builds a property sale prompt from eight text fields plus a language and sends it to the AI
 * response screen. onCreateView logs the page view, writes the topic into the host heading, binds
 * the inputs and preselects the first language in the dropdown. onClick gathers every field and
 * validates the language. It then checks BaseFragment's plan and free count before assembling the
 * prompt and subject for showAiResponse.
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

public class PropertyOwnershipFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Only the two-argument constructor fills this; it flows into the analytics event, the
     * heading, the prompt and the subject.
     */
    public String documentTopic = "";
    public int templateId;
    public View rootView;
    public EditText buyerDetails, sellerDetails, propertyAddress, propertyDescription, salePrice, paymentMethod, closingDate, encumbrances;
    /**
     * Copied from the inputs on every generate click; encumbranceAnswer comes from the view bound
     * to eTextAnyLines.
     */
    public String buyerAnswer = "", sellerAnswer = "", propertyAnswer = "", descriptionAnswer = "", priceAnswer = "", paymentAnswer = "", closingAnswer = "", encumbranceAnswer = "";

    public TextInputLayout languageLayout, otherLanguageLayout;
    public AutoCompleteTextView languageInput;
    public TextInputEditText otherLanguageInput;
    public LanguageAdapter adapter;
    public ArrayList<LanguageItem> languages;
    /**
     * Starts as the first resource language; a visible other-language field replaces it when the
     * button is clicked.
     */
    public String language = "";
    /**
     * Reset to true at the start of each click; only an empty language turns it false.
     */
    public boolean valid = true;

    public PropertyOwnershipFragment(String topic, int templateId) {
        this.documentTopic = topic;
        this.templateId = templateId;
    }

    /**
     * Created this way, the fragment has an empty topic and templateId 0 for the heading, prompt
     * and subject.
     */
    public PropertyOwnershipFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_cat_property_ownership, container, false);

        AnalyticsLogger
                .logEvent(
                        documentTopic,
                        "",
                        0L,
                        "event_app_cat_page_shown"
                );
        //set heading to parent
        AppCompatTextView txtHeading = (AppCompatTextView) getActivity().findViewById(R.id.txtHeading);
        // The host activity must provide txtHeading; newlines in the topic are removed before it
        // is shown.
        txtHeading.setText(documentTopic.replace("\n", ""));
        //init elements
        buyerDetails = (EditText) rootView.findViewById(R.id.eTextBuyerDetails);
        sellerDetails = (EditText) rootView.findViewById(R.id.eTextSellerDetails);
        propertyAddress = (EditText) rootView.findViewById(R.id.eTextPropertyAddress);
        propertyDescription = (EditText) rootView.findViewById(R.id.eTextPropertyDesc);
        salePrice = (EditText) rootView.findViewById(R.id.eTextSalePrice);
        paymentMethod = (EditText) rootView.findViewById(R.id.eTextPaymentMethod);
        closingDate = (EditText) rootView.findViewById(R.id.eTextClosingDate);
        encumbrances = (EditText) rootView.findViewById(R.id.eTextAnyLines);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);        languageInput = (AutoCompleteTextView) rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);
        AppCompatButton btnGenerate = (AppCompatButton) rootView.findViewById(R.id.btnGenPO);
        //click handlers
        btnGenerate.setOnClickListener(this);
        //support for dropdown background
        languageInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimary)));
        //get language list from resource
        String[] languageNames = getResources().getStringArray(R.array.ai_create_section_language_list);
        languages = new ArrayList<>();
        // Keeps the resource array's order, so the preselected default is its first string.
        for (int i = 0; i < languageNames.length; i++) {
            LanguageItem lang = new LanguageItem();
            lang.name = languageNames[i];
            languages.add(lang);

        }
        // LanguageSelectListener receives this fragment and handles dropdown picks.
        languageInput.setOnItemClickListener(new LanguageSelectListener(this, 4)); //call handler
        // With a default in place, a user who never opens the dropdown still passes the language
        // check.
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
        if (v.getId() == R.id.btnGenPO) {
            // Starting each click as valid stops an earlier failure from blocking a corrected
            // attempt.
            valid = true;
            buyerAnswer = InputText.getText(buyerDetails);
            sellerAnswer = InputText.getText(sellerDetails);
            propertyAnswer = InputText.getText(propertyAddress);
            descriptionAnswer = InputText.getText(propertyDescription);
            priceAnswer = InputText.getText(salePrice);
            paymentAnswer = InputText.getText(paymentMethod);
            closingAnswer = InputText.getText(closingDate);
            encumbranceAnswer = InputText.getText(encumbrances);

            // A visible other-language field overrides the dropdown with its trimmed text. If that
            // text is blank, both inputs show errors and no prompt is built.
            if (otherLanguageLayout.getVisibility() ==  View.VISIBLE) {
                language = CompatUtils.getTrimmedText(otherLanguageInput);
                if (language.length() == 0) otherLanguageInput.setError("Please enter other language here");
            }
            if (language.length() ==  0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            if (valid) {
                // Zero free uses ends the click: a toast for users with a plan, the premium flow
                // otherwise.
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
                // Label-and-answer pairs are joined with " & ", and empty answers keep their
                // label. Example: priceAnswer "250000" gives "Sale price 250000 & Payment method
                // ...". The raw topic, newlines included, leads the prompt, while the subject
                // below drops them.
                String prompt = "Create a legal document using below details " + documentTopic + " & " + "Buyer\u2019s full name and details " + buyerAnswer + " & " + "Seller\u2019s full name and details " + sellerAnswer + " & " + "Property address " + propertyAnswer + " & " + "Property description (size, features) " + descriptionAnswer + " & " + "Sale price " + priceAnswer + " & " + "Payment method " + paymentAnswer + " & " + "Closing date " + closingAnswer + " & " + "Any liens or encumbrances " + encumbranceAnswer + " & " + "keep the language " + language;
                String subject = documentTopic.replace("\n", "");
                // Inherited from BaseFragment with plan and freeCount; the templateId sent is the
                // one set at construction.
                showAiResponse(templateId, prompt, subject);
            }
        }
    }
}
