/*
 * Routes a dropdown item click to the form fragment it was created for, choosing the branch by a
 * fixed host type. Each branch casts host to one class, reads the chosen entry from that
 * fragment's list by the clicked position and shows it in that fragment's dropdown. An entry equal
 * to other in any letter case becomes an empty stored language and makes the fragment's free-text
 * language field visible; any other pick hides that field. Each branch then logs an analytics
 * event and returns. The host fragment owns the list and the views, and the listener only writes
 * to them, so the host must have built them before it binds this listener.
 */
package app.document.generator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;

import app.ai.AiLegalDocFragment;
import app.ai.LanguageSelectFragmentT;
import app.ai.LanguageSelectFragmentU;
import app.ai.LanguageSelectFragmentV;
import app.compat.CompatUtils;
import analytics.AnalyticsLogger;
import forms.LanguageSelectFragmentQ;
import templates.LanguageSelectFragmentG;
import templates.LanguageSelectFragmentH;
import templates.LanguageSelectFragmentI;
import templates.LanguageSelectFragmentJ;
import templates.LanguageSelectFragmentK;
import templates.LanguageSelectFragmentL;
import templates.LanguageSelectFragmentM;
import templates.LanguageSelectFragmentN;
import templates.LanguageSelectFragmentO;
import templates.LanguageSelectFragmentP;
import drafts.LanguageSelectFragmentR;

/**
 * One instance serves one dropdown. Because hostType and host are final, a listener cannot be
 * retargeted, and another fragment needs its own instance.
 */
public final class LanguageSelectListener implements AdapterView.OnItemClickListener {
    /**
     * This value picks the switch branch, so it must match the class of host. A mismatch is not
     * caught at construction; it throws ClassCastException on the first click.
     */
    public final int hostType;
    /**
     * The host is held as the base Fragment type and downcast in each branch. The reference lives
     * as long as the dropdown keeps this listener.
     */
    public final Fragment host;

    /**
     * Each host type from 0 to 19 names one fragment class. Every other value,
     * including negative ones, falls to the default branch, which casts host to
     * LanguageSelectFragmentV.
     */
    public LanguageSelectListener(Fragment host, int hostType) {
        this.hostType = hostType;
        this.host = host;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example for host type 0 with the entries English and Other. Position 0 stores English
        // and hides the free-text field. Position 1 shows Other in the dropdown, stores the empty
        // string and shows the field.
        switch (this.hostType) {
            case 0:
                // CriminalChargesFragment binds this listener with host type 0 and builds its
                // adapter from the same languages list it exposes here.
                CriminalChargesFragment criminalChargesFragment = (CriminalChargesFragment) this.host;
                // Reads LanguageItem.value, the only field CriminalChargesFragment fills when it
                // builds its list.
                criminalChargesFragment.selectedLanguage = criminalChargesFragment.languages.get(position).value;
                CompatUtils.appendAndSetText(new StringBuilder(""), criminalChargesFragment.selectedLanguage, criminalChargesFragment.languageDropdown, false);
                // The stored value is lowercased before the comparison, so "Other" and "OTHER"
                // both match. The dropdown keeps the entry's own spelling, because the text was
                // set before the value is cleared.
                if (criminalChargesFragment.selectedLanguage.toLowerCase().equals("other")) {
                    // Clearing makes CriminalChargesFragment.onClick depend on the typed field.
                    // With the field visible it reads the typed text, and if nothing is typed both
                    // language errors appear and no request is made.
                    criminalChargesFragment.selectedLanguage = "";
                    // The free-text field takes space only while Other is the pick, and hides again
                    // on any later pick.
                    criminalChargesFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    criminalChargesFragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                // The event name is built from this prefix and the stored value. After Other, that
                // value is the empty string, not "other", so every free-text choice logs under the
                // same name.
                // Only the last argument depends on the pick. The other three are fixed for every
                // host type.
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(criminalChargesFragment.selectedLanguage, new StringBuilder("event_app_select_language_")));
                // Without this return, control would fall into case 1 and cast the same host to
                // EmploymentContractFragment, which would throw ClassCastException. Every branch
                // ends the same way for that reason.
                return;
            case 1:
                // Cases 1 to 4 use a different set of host fields. Their list items are read by
                // name, the choice is stored in language and shown in languageInput, and the steps
                // are the same as in case 0.
                EmploymentContractFragment employmentContractFragment = (EmploymentContractFragment) this.host;
                employmentContractFragment.language = employmentContractFragment.languages.get(position).name;
                CompatUtils.appendAndSetText(new StringBuilder(""), employmentContractFragment.language, employmentContractFragment.languageInput, false);
                if (employmentContractFragment.language.toLowerCase().equals("other")) {
                    employmentContractFragment.language = "";
                    employmentContractFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    employmentContractFragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                // The logged name uses language after the Other reset, as in case 0, so an Other
                // pick logs the same name here.
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(employmentContractFragment.language, new StringBuilder("event_app_select_language_")));
                return;
            case 2:
                // LeaseAgreementFragment uses the same field names as case 1: a languages list
                // read by name, language and languageInput.
                LeaseAgreementFragment leaseAgreementFragment = (LeaseAgreementFragment) this.host;
                leaseAgreementFragment.language = leaseAgreementFragment.languages.get(position).name;
                CompatUtils.appendAndSetText(new StringBuilder(""), leaseAgreementFragment.language, leaseAgreementFragment.languageInput, false);
                if (leaseAgreementFragment.language.toLowerCase().equals("other")) {
                    leaseAgreementFragment.language = "";
                    leaseAgreementFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    leaseAgreementFragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(leaseAgreementFragment.language, new StringBuilder("event_app_select_language_")));
                return;
            case 3:
                // NonCriminalCertificateFragment follows the same field layout as cases 1 and 2.
                NonCriminalCertificateFragment nonCriminalCertificateFragment = (NonCriminalCertificateFragment) this.host;
                nonCriminalCertificateFragment.language = nonCriminalCertificateFragment.languages.get(position).name;
                CompatUtils.appendAndSetText(new StringBuilder(""), nonCriminalCertificateFragment.language, nonCriminalCertificateFragment.languageInput, false);
                if (nonCriminalCertificateFragment.language.toLowerCase().equals("other")) {
                    nonCriminalCertificateFragment.language = "";
                    nonCriminalCertificateFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    nonCriminalCertificateFragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(nonCriminalCertificateFragment.language, new StringBuilder("event_app_select_language_")));
                return;
            case 4:
                // PropertyOwnershipFragment is the last host that reads name. From case 5 on, the
                // hosts read value and store into selectedLanguage, except case 17.
                PropertyOwnershipFragment propertyOwnershipFragment = (PropertyOwnershipFragment) this.host;
                propertyOwnershipFragment.language = propertyOwnershipFragment.languages.get(position).name;
                CompatUtils.appendAndSetText(new StringBuilder(""), propertyOwnershipFragment.language, propertyOwnershipFragment.languageInput, false);
                if (propertyOwnershipFragment.language.toLowerCase().equals("other")) {
                    propertyOwnershipFragment.language = "";
                    propertyOwnershipFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    propertyOwnershipFragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(propertyOwnershipFragment.language, new StringBuilder("event_app_select_language_")));
                return;
            case 5:
                // LanguageSelectFragmentQ is imported from the forms package and is the first host
                // outside this package. It shares the field names used by CriminalChargesFragment.
                LanguageSelectFragmentQ languageSelectFragmentQ = (LanguageSelectFragmentQ) this.host;
                languageSelectFragmentQ.selectedLanguage = languageSelectFragmentQ.languages.get(position).value;
                CompatUtils.appendAndSetText(new StringBuilder(""), languageSelectFragmentQ.selectedLanguage, languageSelectFragmentQ.languageDropdown, false);
                if (languageSelectFragmentQ.selectedLanguage.toLowerCase().equals("other")) {
                    languageSelectFragmentQ.selectedLanguage = "";
                    languageSelectFragmentQ.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    languageSelectFragmentQ.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(languageSelectFragmentQ.selectedLanguage, new StringBuilder("event_app_select_language_")));
                return;
            case 6:
                // Cases 6 to 15 cast to classes imported from the templates package in the order
                // G, H, K, L, M, N, O, P, I, J, so the host type does not follow the letter order
                // of the class names.
                LanguageSelectFragmentG languageSelectFragmentG = (LanguageSelectFragmentG) this.host;
                languageSelectFragmentG.selectedLanguage = languageSelectFragmentG.languages.get(position).value;
                CompatUtils.appendAndSetText(new StringBuilder(""), languageSelectFragmentG.selectedLanguage, languageSelectFragmentG.languageDropdown, false);
                if (languageSelectFragmentG.selectedLanguage.toLowerCase().equals("other")) {
                    languageSelectFragmentG.selectedLanguage = "";
                    languageSelectFragmentG.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    languageSelectFragmentG.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(languageSelectFragmentG.selectedLanguage, new StringBuilder("event_app_select_language_")));
                return;
            case 7:
                // Host type 7 must be paired with a LanguageSelectFragmentH host, and it uses the
                // selectedLanguage, languageDropdown and otherLanguageLayout fields as case 0
                // does.
                LanguageSelectFragmentH languageSelectFragmentH = (LanguageSelectFragmentH) this.host;
                languageSelectFragmentH.selectedLanguage = languageSelectFragmentH.languages.get(position).value;
                CompatUtils.appendAndSetText(new StringBuilder(""), languageSelectFragmentH.selectedLanguage, languageSelectFragmentH.languageDropdown, false);
                if (languageSelectFragmentH.selectedLanguage.toLowerCase().equals("other")) {
                    languageSelectFragmentH.selectedLanguage = "";
                    languageSelectFragmentH.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    languageSelectFragmentH.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(languageSelectFragmentH.selectedLanguage, new StringBuilder("event_app_select_language_")));
                return;
            case 8:
                LanguageSelectFragmentK languageSelectFragmentK = (LanguageSelectFragmentK) this.host;
                languageSelectFragmentK.selectedLanguage = languageSelectFragmentK.languages.get(position).value;
                CompatUtils.appendAndSetText(new StringBuilder(""), languageSelectFragmentK.selectedLanguage, languageSelectFragmentK.languageDropdown, false);
                if (languageSelectFragmentK.selectedLanguage.toLowerCase().equals("other")) {
                    languageSelectFragmentK.selectedLanguage = "";
                    languageSelectFragmentK.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    languageSelectFragmentK.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(languageSelectFragmentK.selectedLanguage, new StringBuilder("event_app_select_language_")));
                return;
            case 9:
                LanguageSelectFragmentL languageSelectFragmentL = (LanguageSelectFragmentL) this.host;
                languageSelectFragmentL.selectedLanguage = languageSelectFragmentL.languages.get(position).value;
                CompatUtils.appendAndSetText(new StringBuilder(""), languageSelectFragmentL.selectedLanguage, languageSelectFragmentL.languageDropdown, false);
                if (languageSelectFragmentL.selectedLanguage.toLowerCase().equals("other")) {
                    languageSelectFragmentL.selectedLanguage = "";
                    languageSelectFragmentL.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    languageSelectFragmentL.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(languageSelectFragmentL.selectedLanguage, new StringBuilder("event_app_select_language_")));
                return;
            case 10:
                // Host types 9 to 13 continue the templates run with L, M, N, O and P. Each relies
                // on the same four public fields of its host.
                LanguageSelectFragmentM languageSelectFragmentM = (LanguageSelectFragmentM) this.host;
                languageSelectFragmentM.selectedLanguage = languageSelectFragmentM.languages.get(position).value;
                CompatUtils.appendAndSetText(new StringBuilder(""), languageSelectFragmentM.selectedLanguage, languageSelectFragmentM.languageDropdown, false);
                if (languageSelectFragmentM.selectedLanguage.toLowerCase().equals("other")) {
                    languageSelectFragmentM.selectedLanguage = "";
                    languageSelectFragmentM.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    languageSelectFragmentM.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(languageSelectFragmentM.selectedLanguage, new StringBuilder("event_app_select_language_")));
                return;
            case 11:
                LanguageSelectFragmentN languageSelectFragmentN = (LanguageSelectFragmentN) this.host;
                languageSelectFragmentN.selectedLanguage = languageSelectFragmentN.languages.get(position).value;
                CompatUtils.appendAndSetText(new StringBuilder(""), languageSelectFragmentN.selectedLanguage, languageSelectFragmentN.languageDropdown, false);
                if (languageSelectFragmentN.selectedLanguage.toLowerCase().equals("other")) {
                    languageSelectFragmentN.selectedLanguage = "";
                    languageSelectFragmentN.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    languageSelectFragmentN.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(languageSelectFragmentN.selectedLanguage, new StringBuilder("event_app_select_language_")));
                return;
            case 12:
                LanguageSelectFragmentO languageSelectFragmentO = (LanguageSelectFragmentO) this.host;
                languageSelectFragmentO.selectedLanguage = languageSelectFragmentO.languages.get(position).value;
                CompatUtils.appendAndSetText(new StringBuilder(""), languageSelectFragmentO.selectedLanguage, languageSelectFragmentO.languageDropdown, false);
                if (languageSelectFragmentO.selectedLanguage.toLowerCase().equals("other")) {
                    languageSelectFragmentO.selectedLanguage = "";
                    languageSelectFragmentO.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    languageSelectFragmentO.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(languageSelectFragmentO.selectedLanguage, new StringBuilder("event_app_select_language_")));
                return;
            case 13:
                LanguageSelectFragmentP languageSelectFragmentP = (LanguageSelectFragmentP) this.host;
                languageSelectFragmentP.selectedLanguage = languageSelectFragmentP.languages.get(position).value;
                CompatUtils.appendAndSetText(new StringBuilder(""), languageSelectFragmentP.selectedLanguage, languageSelectFragmentP.languageDropdown, false);
                if (languageSelectFragmentP.selectedLanguage.toLowerCase().equals("other")) {
                    languageSelectFragmentP.selectedLanguage = "";
                    languageSelectFragmentP.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    languageSelectFragmentP.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(languageSelectFragmentP.selectedLanguage, new StringBuilder("event_app_select_language_")));
                return;
            case 14:
                // Host types 14 and 15 reach LanguageSelectFragmentI and LanguageSelectFragmentJ,
                // numbered after P.
                LanguageSelectFragmentI languageSelectFragmentI = (LanguageSelectFragmentI) this.host;
                languageSelectFragmentI.selectedLanguage = languageSelectFragmentI.languages.get(position).value;
                CompatUtils.appendAndSetText(new StringBuilder(""), languageSelectFragmentI.selectedLanguage, languageSelectFragmentI.languageDropdown, false);
                if (languageSelectFragmentI.selectedLanguage.toLowerCase().equals("other")) {
                    languageSelectFragmentI.selectedLanguage = "";
                    languageSelectFragmentI.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    languageSelectFragmentI.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(languageSelectFragmentI.selectedLanguage, new StringBuilder("event_app_select_language_")));
                return;
            case 15:
                LanguageSelectFragmentJ languageSelectFragmentJ = (LanguageSelectFragmentJ) this.host;
                languageSelectFragmentJ.selectedLanguage = languageSelectFragmentJ.languages.get(position).value;
                CompatUtils.appendAndSetText(new StringBuilder(""), languageSelectFragmentJ.selectedLanguage, languageSelectFragmentJ.languageDropdown, false);
                if (languageSelectFragmentJ.selectedLanguage.toLowerCase().equals("other")) {
                    languageSelectFragmentJ.selectedLanguage = "";
                    languageSelectFragmentJ.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    languageSelectFragmentJ.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(languageSelectFragmentJ.selectedLanguage, new StringBuilder("event_app_select_language_")));
                return;
            case 16:
                // LanguageSelectFragmentR is imported from the drafts package, and its fields
                // match those of case 0.
                LanguageSelectFragmentR languageSelectFragmentR = (LanguageSelectFragmentR) this.host;
                languageSelectFragmentR.selectedLanguage = languageSelectFragmentR.languages.get(position).value;
                CompatUtils.appendAndSetText(new StringBuilder(""), languageSelectFragmentR.selectedLanguage, languageSelectFragmentR.languageDropdown, false);
                if (languageSelectFragmentR.selectedLanguage.toLowerCase().equals("other")) {
                    languageSelectFragmentR.selectedLanguage = "";
                    languageSelectFragmentR.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    languageSelectFragmentR.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(languageSelectFragmentR.selectedLanguage, new StringBuilder("event_app_select_language_")));
                return;
            case 17:
                // AiLegalDocFragment keeps its list in languageOptions, reads items by name and
                // stores the pick in language.
                AiLegalDocFragment aiLegalDocFragment = (AiLegalDocFragment) this.host;
                aiLegalDocFragment.language = aiLegalDocFragment.languageOptions.get(position).name;
                // The text is set directly with AutoCompleteTextView.setText and filter false, so
                // the adapter's filter does not run on the new text. Every other branch routes the
                // display through CompatUtils.appendAndSetText instead.
                aiLegalDocFragment.languageDropdown.setText(aiLegalDocFragment.language, false);
                if (aiLegalDocFragment.language.toLowerCase().equals("other")) {
                    aiLegalDocFragment.language = "";
                    aiLegalDocFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    aiLegalDocFragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                // As in the other branches, the event name uses the value after the reset, so an
                // Other pick here logs the same name as in every other branch.
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(aiLegalDocFragment.language, new StringBuilder("event_app_select_language_")));
                return;
            case 18:
                // LanguageSelectFragmentT, like LanguageSelectFragmentU in the next case, is
                // imported from the app.ai package together with AiLegalDocFragment.
                LanguageSelectFragmentT languageSelectFragmentT = (LanguageSelectFragmentT) this.host;
                languageSelectFragmentT.selectedLanguage = languageSelectFragmentT.languages.get(position).value;
                CompatUtils.appendAndSetText(new StringBuilder(""), languageSelectFragmentT.selectedLanguage, languageSelectFragmentT.languageDropdown, false);
                if (languageSelectFragmentT.selectedLanguage.toLowerCase().equals("other")) {
                    languageSelectFragmentT.selectedLanguage = "";
                    languageSelectFragmentT.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    languageSelectFragmentT.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(languageSelectFragmentT.selectedLanguage, new StringBuilder("event_app_select_language_")));
                return;
            case 19:
                LanguageSelectFragmentU languageSelectFragmentU = (LanguageSelectFragmentU) this.host;
                languageSelectFragmentU.selectedLanguage = languageSelectFragmentU.languages.get(position).value;
                CompatUtils.appendAndSetText(new StringBuilder(""), languageSelectFragmentU.selectedLanguage, languageSelectFragmentU.languageDropdown, false);
                if (languageSelectFragmentU.selectedLanguage.toLowerCase().equals("other")) {
                    languageSelectFragmentU.selectedLanguage = "";
                    languageSelectFragmentU.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    languageSelectFragmentU.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(languageSelectFragmentU.selectedLanguage, new StringBuilder("event_app_select_language_")));
                return;
            default:
                // The default has no check of its own. A host type given without a matching case
                // lands here and throws ClassCastException unless the host really is
                // LanguageSelectFragmentV.
                LanguageSelectFragmentV languageSelectFragmentV = (LanguageSelectFragmentV) this.host;
                languageSelectFragmentV.selectedLanguage = languageSelectFragmentV.languages.get(position).value;
                CompatUtils.appendAndSetText(new StringBuilder(""), languageSelectFragmentV.selectedLanguage, languageSelectFragmentV.languageDropdown, false);
                // This is the same Other handling as in every earlier branch: the check runs after
                // the entry is shown and before the event is logged, so both the display and the
                // log follow the same order here.
                if (languageSelectFragmentV.selectedLanguage.toLowerCase().equals("other")) {
                    languageSelectFragmentV.selectedLanguage = "";
                    languageSelectFragmentV.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    languageSelectFragmentV.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0L, CompatUtils.appendLowerCase(languageSelectFragmentV.selectedLanguage, new StringBuilder("event_app_select_language_")));
                return;
        }
    }
}
