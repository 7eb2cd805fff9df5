/*
 * Collects a bio subject plus platform, tone, length and output language, and turns them into one
 * prompt string that it hands to showAiResponse. Each of the four choices comes from a dropdown
 * that also has an "Other" free-text field. onCreateView inflates the layout, takes the toolbar
 * and generate button from the host activity, loads credits, fills each option list from a string
 * array and preselects its first entry. AiBioItemClickListener writes each later choice back into
 * this fragment's public fields and shows or hides the matching "Other" field. onClick reads those
 * fields, validates them, applies the premium and credit gate and builds the prompt.
 */
package app.ai;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import app.compat.CompatUtils;
import app.document.generator.AiGenerationFragment;
import com.app.legal.doc.gen.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.content.ContextCompat;
import adapters.LanguageAdapter;
import common.CreditStore;
import models.LanguageItem;

import java.util.ArrayList;

public class AiBioGenFragment extends AiGenerationFragment implements View.OnClickListener
{
    /**
     * Passed unchanged to showAiResponse together with the prompt.
     */
    public int requestType = 0;

    public UserDetail user;

    public PlanDetail plan;

    /**
     * Created in onCreateView from the activity, and read there only when there is no plan and
     * credits is still zero.
     */
    public CreditStore creditStore;

    public Toolbar toolbar;

    public TextInputEditText bioEditText;

    public AutoCompleteTextView platformDropdown;

    public AutoCompleteTextView toneDropdown;

    public AutoCompleteTextView lengthDropdown;

    public AutoCompleteTextView languageDropdown;

    public AppCompatButton generateButton;

    public LanguageAdapter lengthAdapter;

    /**
     * Filled in onCreateView with one item per string-array entry. AiBioItemClickListener looks
     * entries up here by click position, so the list must keep the same order as the adapter built
     * over it; the same holds for the tone, platform and language lists.
     */
    public ArrayList<LanguageItem> lengthOptions;

    public LanguageAdapter toneAdapter;

    public ArrayList<LanguageItem> toneOptions;

    public LanguageAdapter platformAdapter;

    public ArrayList<LanguageItem> platformOptions;

    public LanguageAdapter languageAdapter;

    public ArrayList<LanguageItem> languageOptions;

    public View rootView;

    /**
     * Seed text from the constructor, shown in bioEditText when the view is created, then
     * overwritten with the trimmed field text on each generate click.
     */
    public String bio = "";

    /**
     * Each holds the current choice for its dropdown. onCreateView sets it to the list's first
     * entry and the listener replaces it on selection, setting it to "" for "Other". While the
     * "Other" field is visible, onClick replaces it with the typed text.
     */
    public String platform = "";
    public String tone = "";
    public String length = "";
    public String language = "";

    /**
     * Zero means not loaded yet, and onCreateView loads only while it is zero, so a count already
     * held is not replaced when the view is recreated.
     */
    public int credits = 0;

    /**
     * Reset to true at the start of every generate click; any empty required value sets it false
     * and stops the prompt from being built.
     */
    public boolean valid = true;

    /**
     * Each dropdown has a layout that shows its "select" error, plus an "Other" layout and text
     * field that the listener makes visible only when "Other" is picked; the same pattern repeats
     * for tone, length and language.
     */
    public TextInputLayout platformLayout;
    public TextInputLayout otherPlatformLayout;
    public TextInputEditText otherPlatformEdit;

    public TextInputLayout toneLayout;
    public TextInputLayout otherToneLayout;
    public TextInputEditText otherToneEdit;

    public TextInputLayout lengthLayout;
    public TextInputLayout otherLengthLayout;
    public TextInputEditText otherLengthEdit;

    public TextInputLayout languageLayout;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageEdit;

    /**
     * Leaves user and plan null and every string at its default; onClick reads user.is_premium
     * once input is valid, so a user is needed before a valid click.
     */
    public AiBioGenFragment()
    {
    }

    /**
     * Seeds the bio text shown on create and the account data used by the credit gate in onClick.
     */
    public AiBioGenFragment(final String bio, final int requestType, final UserDetail user, final PlanDetail plan)
    {
        this.bio = bio;
        this.requestType = requestType;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final void onClick(View view)
    {
        // Only the activity's generate button starts the flow; clicks from other views do nothing.
        if(view.getId() == R.id.btnWriteForMe)
        {
            // Trimming means a bio of only spaces counts as empty and fails the check below.
            bio = CompatUtils.getTrimmedText(bioEditText);
            valid = true;
            if(bio.length() == 0)
            {
                bioEditText.setError("Please provide bio for details");
                valid = false;
            }
            // While "Other" is showing, the typed text replaces the dropdown value; leaving it
            // blank also leaves platform empty, so the platform check further down sets valid
            // false as well.
            if(otherPlatformLayout.getVisibility() == View.VISIBLE)
            {
                platform = CompatUtils.getTrimmedText(otherPlatformEdit);
                if(platform.length() == 0)
                    otherPlatformEdit.setError("Please enter other platform here");
            }
            // Same handling as platform, for the tone typed under "Other".
            if(otherToneLayout.getVisibility() == View.VISIBLE)
            {
                tone = CompatUtils.getTrimmedText(otherToneEdit);
                if(tone.length() == 0)
                    otherToneEdit.setError("Please enter other tone here");
            }
            // Same handling, for a length typed under "Other".
            if(otherLengthLayout.getVisibility() == View.VISIBLE)
            {
                length = CompatUtils.getTrimmedText(otherLengthEdit);
                if(length.length() == 0)
                    otherLengthEdit.setError("Please enter other length here");
            }
            // Same handling, for a language typed under "Other".
            if(otherLanguageLayout.getVisibility() == View.VISIBLE)
            {
                language = CompatUtils.getTrimmedText(otherLanguageEdit);
                if(language.length() == 0)
                    otherLanguageEdit.setError("Please enter other language here");
            }
            // platform, tone, length and language start as the first option of each list, so these
            // checks only fail after "Other" was chosen and left blank.
            if(platform.length() == 0)
            {
                platformLayout.setError("Please select at least one");
                valid = false;
            }
            if(tone.length() == 0)
            {
                toneLayout.setError("Please select at least one");
                valid = false;
            }
            if(length.length() == 0)
            {
                lengthLayout.setError("Please select at least one");
                valid = false;
            }
            if(language.length() == 0)
            {
                languageLayout.setError("Please select at least one");
                valid = false;
            }
            // Credit gate. Premium users go straight to the prompt. For a non-premium user with a
            // plan, the click always ends here: zero credits opens the premium flow and any other
            // count returns. For a non-premium user without a plan, zero credits opens the premium
            // flow and any other count goes on to generate. No credit is subtracted in this
            // method.
            if(valid)
            {
                if(!user.is_premium) {
                    if (plan != null) {
                        if (credits != 0) {
                            return;
                        }
                        openPremiumFlow();
                        return;
                    } else {
                        if (credits == 0) {
                            openPremiumFlow();
                            return;
                        }
                    }
                }
                // User text goes into the prompt as typed.
                String prompt = "write a bio for "+bio+" & platform is "+platform+" & keep the tone "+tone+" & length "+length+" & auto detect the key points language & write in the same detected language "+language;
                // The bio is passed on by itself as well as inside the prompt.
                showAiResponse(requestType, prompt, bio);
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // Inflated with attachToRoot false; the container only supplies layout parameters.
        rootView = inflater.inflate(R.layout.frag_ai_bio_gen, container, false);
        creditStore = new CreditStore(getActivity());
        // The toolbar and generate button come from the activity's layout, not rootView, so the
        // host must contain these ids. Setting the listener here hands the shared button's clicks
        // to the most recently created fragment.
        toolbar = getActivity().findViewById(R.id.toolbar);
        generateButton = getActivity().findViewById(R.id.btnWriteForMe);
        TextInputLayout bioForAtLayout = rootView.findViewById(R.id.tilBioFor);
        bioEditText = rootView.findViewById(R.id.eTextBioFor);
        platformLayout = rootView.findViewById(R.id.tilSelectPlatform);
        platformDropdown = rootView.findViewById(R.id.acSelectPlatform);
        otherPlatformLayout = rootView.findViewById(R.id.tilOtherPlatform);
        otherPlatformEdit = rootView.findViewById(R.id.eTextOtherPlatform);
        toneLayout = rootView.findViewById(R.id.tilSelectTone);
        toneDropdown = rootView.findViewById(R.id.acSelectTone);
        otherToneLayout = rootView.findViewById(R.id.tilOtherTone);
        otherToneEdit = rootView.findViewById(R.id.eTextOtherTone);
        lengthLayout = rootView.findViewById(R.id.tilSelectLength);
        lengthDropdown = rootView.findViewById(R.id.acSelectLength);
        otherLengthLayout = rootView.findViewById(R.id.tilOtherLength);
        otherLengthEdit = rootView.findViewById(R.id.eTextOtherLength);
        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageEdit = rootView.findViewById(R.id.eTextOtherLanguage);

        generateButton.setOnClickListener(this);
        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
        generateButton.setVisibility(View.VISIBLE);
        // Puts the constructor's bio into the text field so the user can edit it.
        CompatUtils.appendAndSetInputText(new StringBuilder(""), bio, bioEditText);
        platformDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        toneDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        lengthDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // daily/credit handling
        if(plan == null)
        {
            // Without a plan, the count comes from the local CreditStore; this runs only while
            // credits is still zero.
            if(credits == 0)
                credits = creditStore.availableCredits();
        } else {
            // With a plan, the count is taken from plan.available_credit instead, again only while
            // credits is zero.
            if(credits == 0)
                credits = plan.available_credit;
        }

        // Each array entry becomes a LanguageItem with only its name set, in array order.
        String[] platformList = getResources().getStringArray(R.array.ai_create_section_platform_list);
        platformOptions = new ArrayList<>();
        for(int index = 0; index < platformList.length; index++) {
            LanguageItem item = new LanguageItem();
            item.name = platformList[index];
            platformOptions.add(item);
        }
        // Selector 0 routes this dropdown's clicks to the platform branch of
        // AiBioItemClickListener; tone uses 1, length 2 and language 3.
        platformDropdown.setOnItemClickListener(new AiBioItemClickListener(this, 0));
        // Preselecting the first entry keeps platform non-empty until the user picks "Other";
        // get(0) throws if the array is empty.
        platform = platformOptions.get(0).name;
        CompatUtils.appendAndSetText(new StringBuilder(""), this.platform, this.platformDropdown, false);

        //populating spinner drop down menu
        if (platformOptions != null && platformOptions.size() > 0)
        {
            // Each new dropdown view gets an adapter over this view's option list. A view that
            // already has one is only notified.
            if (null == platformDropdown.getAdapter()) {
                // The adapter wraps the same list the listener indexes, which keeps click
                // positions and names in step.
                platformAdapter = new LanguageAdapter(getActivity(), platformOptions);
                platformDropdown.setAdapter(platformAdapter);
            }
            else {
                platformDropdown.invalidate();
                platformAdapter.notifyDataSetChanged();
            }
        }

        String[] toneList = getResources().getStringArray(R.array.ai_create_section_tone_list);
        toneOptions = new ArrayList<>();
        for(int index = 0; index < toneList.length; index++) {
            LanguageItem item = new LanguageItem();
            item.name = toneList[index];
            toneOptions.add(item);
        }
        // Selector 1 sends clicks to the tone branch of the listener.
        toneDropdown.setOnItemClickListener(new AiBioItemClickListener(this, 1));
        // First tone entry is the default, so the tone check in onClick passes unless "Other" is
        // left blank.
        tone = toneOptions.get(0).name;
        CompatUtils.appendAndSetText(new StringBuilder(""), this.tone, this.toneDropdown, false);

        //populating spinner drop down menu
        if (toneOptions != null && toneOptions.size() > 0)
        {
            if (null == toneDropdown.getAdapter()) {
                toneAdapter = new LanguageAdapter(getActivity(), toneOptions);
                toneDropdown.setAdapter(toneAdapter);
            }
            else {
                toneDropdown.invalidate();
                toneAdapter.notifyDataSetChanged();
            }
        }

        String[] lengthList = getResources().getStringArray(R.array.ai_create_section_length_list);
        lengthOptions = new ArrayList<>();
        for(int index = 0; index < lengthList.length; index++) {
            LanguageItem item = new LanguageItem();
            item.name = lengthList[index];
            lengthOptions.add(item);
        }
        // Selector 2 sends clicks to the length branch.
        lengthDropdown.setOnItemClickListener(new AiBioItemClickListener(this, 2));
        length = lengthOptions.get(0).name;
        CompatUtils.appendAndSetText(new StringBuilder(""), this.length, this.lengthDropdown, false);

        //populating spinner drop down menu
        if (lengthOptions != null && lengthOptions.size() > 0)
        {
            if (null == lengthDropdown.getAdapter()) {
                lengthAdapter = new LanguageAdapter(getActivity(), lengthOptions);
                lengthDropdown.setAdapter(lengthAdapter);
            }
            else {
                lengthDropdown.invalidate();
                lengthAdapter.notifyDataSetChanged();
            }
        }

        String[] languageList = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageOptions = new ArrayList<>();
        for(int index = 0; index < languageList.length; index++) {
            LanguageItem item = new LanguageItem();
            item.name = languageList[index];
            languageOptions.add(item);
        }
        // Selector 3 has no case of its own, so it falls to the listener's default branch, which
        // handles language.
        languageDropdown.setOnItemClickListener(new AiBioItemClickListener(this, 3));
        // First language entry is the default, as with the other three dropdowns.
        language = languageOptions.get(0).name;
        CompatUtils.appendAndSetText(new StringBuilder(""), this.language, this.languageDropdown, false);

        //populating spinner drop down menu
        if (languageOptions != null && languageOptions.size() > 0)
        {
            if (null == languageDropdown.getAdapter()) {
                languageAdapter = new LanguageAdapter(getActivity(), languageOptions);
                languageDropdown.setAdapter(languageAdapter);
            }
            else {
                languageDropdown.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }

        return rootView;
    }
}
