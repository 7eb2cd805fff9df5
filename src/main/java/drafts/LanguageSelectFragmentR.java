package drafts;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import models.LanguageItem;

/**
 * Language picker host of another app variant; LanguageSelectListener stores the pick here.
 * Nothing in this app creates it.
 */
public class LanguageSelectFragmentR extends Fragment {
    public String selectedLanguage;
    public ArrayList<LanguageItem> languages;
    public AutoCompleteTextView languageDropdown;
    public View otherLanguageLayout;
}
