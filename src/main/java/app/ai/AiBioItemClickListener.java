/*
 * Handles item selection for AiBioGenFragment's four dropdowns, with the selector fixed at
 * construction picking which one. Each branch reads the clicked entry's name by position from the
 * owner's option list and writes it both to the owner's field and to the dropdown's text. An
 * "Other" choice is then turned into an empty value with its free-text layout shown, and any other
 * choice hides that layout. Every branch ends by logging an analytics event built from an event
 * prefix and the resulting value.
 */
package app.ai;

import android.view.View;
import android.widget.AdapterView;

import app.compat.CompatUtils;
import analytics.AnalyticsLogger;

public final class AiBioItemClickListener implements AdapterView.OnItemClickListener
{
    /**
     * 0 platform, 1 tone, 2 length; any other value falls to the language branch.
     */
    public final int selector;

    public final AiBioGenFragment owner;

    public AiBioItemClickListener(final AiBioGenFragment owner, final int selector)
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
                // The click position indexes the owner's platform list directly, so the adapter
                // must show that list in the same order.
                owner.platform = owner.platformOptions.get(position).name;
                CompatUtils.appendAndSetText(new StringBuilder(""), owner.platform, owner.platformDropdown, false);
                // The comparison ignores case, so "Other" and "OTHER" both match. Clearing the
                // value makes the owner's onClick read the typed platform instead, and fail
                // validation if it stays blank.
                if(owner.platform.toLowerCase().equals("other"))
                {
                    owner.platform = "";
                    owner.otherPlatformLayout.setVisibility(View.VISIBLE);
                } else {
                    owner.otherPlatformLayout.setVisibility(View.GONE);
                }
                // Runs after the clearing, so choosing "Other" passes an empty value into the
                // event name.
                AnalyticsLogger.logEvent("", "", 0, CompatUtils.appendLowerCase(owner.platform, new StringBuilder("event_app_select_platform_")));
                break;
            case 1:
                owner.tone = owner.toneOptions.get(position).name;
                CompatUtils.appendAndSetText(new StringBuilder(""), owner.tone, owner.toneDropdown, false);
                if(owner.tone.toLowerCase().equals("other"))
                {
                    owner.tone = "";
                    owner.otherToneLayout.setVisibility(View.VISIBLE);
                } else {
                    owner.otherToneLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0, CompatUtils.appendLowerCase(owner.tone, new StringBuilder("event_app_select_tone_")));
                break;
            case 2:
                owner.length = owner.lengthOptions.get(position).name;
                CompatUtils.appendAndSetText(new StringBuilder(""), owner.length, owner.lengthDropdown, false);
                if(owner.length.toLowerCase().equals("other"))
                {
                    owner.length = "";
                    owner.otherLengthLayout.setVisibility(View.VISIBLE);
                } else {
                    owner.otherLengthLayout.setVisibility(View.GONE);
                }
                AnalyticsLogger.logEvent("", "", 0, CompatUtils.appendLowerCase(owner.length, new StringBuilder("event_app_select_length_")));
                break;
            // Reached for selector 3 and for any value not handled above.
            default:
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
