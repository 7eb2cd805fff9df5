package app.ai;

import android.view.View;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;

import models.LanguageItem;

/**
 * Genre and language picks of another app variant; GenreLanguageItemClickListener stores them here.
 * Nothing in this app creates it.
 */
public class GenreLanguageFragment {
    public String genre;
    public String language;
    public ArrayList<LanguageItem> genreOptions;
    public ArrayList<LanguageItem> languageOptions;
    public AutoCompleteTextView genreDropdown;
    public AutoCompleteTextView languageDropdown;
    public View otherGenreLayout;
    public View otherLanguageLayout;
}
