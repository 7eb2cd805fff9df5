/*
 * Handles item selection for a GenreLanguageFragment's two dropdowns: selector 0 for genre, and
 * any other value for language. Each branch reads the clicked entry's name from the owner's option
 * list and sets the owner's field and the dropdown's text from it. An "Other" entry, in any letter
 * case, is turned into an empty value with its free-text layout shown; any other entry hides that
 * layout. Both branches then log an analytics event built from a prefix and the field's resulting
 * value.
 */
package app.ai;

import android.view.View;
import android.widget.AdapterView;

import app.compat.CompatUtils;
import analytics.AnalyticsLogger;

public final class GenreLanguageItemClickListener implements AdapterView.OnItemClickListener
{
    /**
     * 0 selects the genre branch; any other value is handled as language.
     */
    public final int selector;

    public final GenreLanguageFragment owner;

    public GenreLanguageItemClickListener(final GenreLanguageFragment owner, final int selector)
    {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        switch(selector)
        {
            case 0:
                // position must match the list order.
                owner.genre = owner.genreOptions.get(position).name;
                CompatUtils.appendAndSetText(new StringBuilder(""), owner.genre, owner.genreDropdown, false);
                // The comparison ignores case; clearing genre leaves an empty value for the owner
                // to fill from its "Other" field.
                if(owner.genre.toLowerCase().equals("other"))
                {
                    owner.genre = "";
                    owner.otherGenreLayout.setVisibility(View.VISIBLE);
                } else {
                    owner.otherGenreLayout.setVisibility(View.GONE);
                }
                // Logged after the clearing, so an "Other" choice passes an empty value into the
                // event name.
                AnalyticsLogger.logEvent("", "", 0, CompatUtils.appendLowerCase(owner.genre, new StringBuilder("event_app_select_genre_")));
                break;
            default:
                // Language lookup by position, so the owner's language list must match the
                // adapter's order.
                owner.language = owner.languageOptions.get(position).name;
                CompatUtils.appendAndSetText(new StringBuilder(""), owner.language, owner.languageDropdown, false);
                if(owner.language.toLowerCase().equals("other"))
                {
                    owner.language = "";
                    owner.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    owner.otherLanguageLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0, CompatUtils.appendLowerCase(owner.language, new StringBuilder("event_app_select_language_")));
        }
    }
}
