/*
 * Takes free-text case details, checks them and the user's credits, and sends an
 * analyse-and-summarise prompt to showAiResponse. onCreateView inflates the layout and takes over
 * the host activity's heading and generate button. It also caps the input length and, when a user
 * is set, loads credits once: premium users get dailyLimit.daily_count_limit and others the
 * CreditStore count. onClick then validates the text, applies the credit gate and builds the
 * prompt.
 */
package app.ai;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.document.generator.AiGenerationFragment;
import com.app.legal.doc.gen.R;
import com.database.entity.DailyLimitDetail;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import text.InputText;
import common.CreditStore;

public class AiCaseSummarizerFragment extends AiGenerationFragment implements View.OnClickListener
{
    public int requestType = 0;

    public UserDetail user;

    public PlanDetail plan;

    /**
     * Read only for premium users, as the source of their credit count, so it must be set when
     * user.is_premium is true.
     */
    public DailyLimitDetail dailyLimit;

    public CreditStore creditStore;

    public EditText caseEdit;

    public AppCompatButton analyseButton;

    public View rootView;

    public String caseText = "";

    /**
     * Zero means not loaded or used up. It is loaded only while zero and only when a user is set,
     * so a fragment without a user keeps zero and never reaches the prompt.
     */
    public int credits = 0;

    public boolean valid = true;

    public AiCaseSummarizerFragment()
    {
    }

    public AiCaseSummarizerFragment(final String caseText, final int requestType, final UserDetail user, final PlanDetail plan, final DailyLimitDetail dailyLimit)
    {
        this.caseText = caseText;
        this.requestType = requestType;
        this.user = user;
        this.plan = plan;
        this.dailyLimit = dailyLimit;
    }

    @Override
    public final void onClick(View view)
    {
        if(view.getId() == R.id.btnWriteForMe)
        {
            caseText = InputText.getText(caseEdit);
            valid = true;
            // Empty case text marks the field and stops generation; no other input is checked.
            if(caseText.length() == 0)
            {
                caseEdit.setError("Please provide case details");
                valid = false;
            }
            if(valid)
            {
                // With a plan, zero credits shows a "come back tomorrow" toast; without one, zero
                // credits opens the premium flow. Any non-zero count goes on to generate, and no
                // credit is subtracted here.
                if(plan != null)
                {
                    if(credits == 0)
                    {
                        Toast.makeText(getContext(), "Come back tomorrow", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    if(credits == 0)
                    {
                        openPremiumFlow();
                        return;
                    }
                }
                String prompt = InputText.appendText(new StringBuilder("Analyse this legal case "), caseText, " and answer relevant questions around that & summarise it");
                // The case text is passed on by itself as well as inside the prompt.
                showAiResponse(requestType, prompt, caseText);
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.frag_ai_case_summarizer, container, false);
        creditStore = new CreditStore(getActivity());
        ((AppCompatTextView) getActivity().findViewById(R.id.txtHeading)).setText("AI Case Analyser");
        caseEdit = rootView.findViewById(R.id.eTextCaseDetails);
        analyseButton = getActivity().findViewById(R.id.btnWriteForMe);
        analyseButton.setOnClickListener(this);
        // Applied before setText below, so the constructor's case text is cut to the same maximum
        // as typed or pasted input.
        caseEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(subscription.app_ai_legal_doc.input_max_length) });
        analyseButton.setVisibility(View.VISIBLE);
        analyseButton.setAllCaps(false);
        analyseButton.setText("Analyse the Case");
        caseEdit.setText("" + caseText);

        // daily/credit handling. A fragment restored by the system has no user; AIGenActivity then
        // shows a new one that has.
        if(credits == 0 && user != null)
            credits = user.is_premium ? dailyLimit.daily_count_limit : creditStore.availableCredits();

        return rootView;
    }
}
