package app.legal.assistant;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.app.legal.doc.gen.R;
import com.billing.activity.FetchPlansActivity;
import com.billing.activity.PaywallActivity;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.lib.main.google.activity.AIGenActivity;
import com.lib.main.google.activity.AIRespActivity;

import analytics.AnalyticsLogger;
import billing.BillingManager;
import common.CreditStore;
import text.InputText;
import util.AppDataUtil;

/**
 * Base of the document forms, the history list and the assistant chat. The forms read the
 * remaining count (freeCount) and the latest plan (plan) that the create screen loaded.
 */
public class BaseFragment extends Fragment {
    public PlanDetail plan;
    public int freeCount;
    public UserDetail userDetail;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        freeCount = new CreditStore(context).availableCredits();
        if (context instanceof AIGenActivity) {
            AIGenActivity host = (AIGenActivity) context;
            userDetail = host.userDetail;
            plan = host.planDetail;
            if (userDetail != null && userDetail.is_premium && host.dailyLimitDetail != null) {
                freeCount = host.dailyLimitDetail.daily_count_limit;
            }
        }
    }

    public void openPremiumFlow() {
        AppDataUtil.clearSession(getActivity());
        AnalyticsLogger.logEvent("", "", 0L, "event_app_create_ai_write_for_me_premium_redirection");
        if (getResources().getBoolean(R.bool.premium_available)) {
            Intent paywallIntent;
            if (BillingManager.getInstance().productDetailsList != null && BillingManager.getInstance().productDetailsList.size() > 0)
                paywallIntent = new Intent(getActivity(), PaywallActivity.class);
            else
                paywallIntent = new Intent(getActivity(), FetchPlansActivity.class);
            paywallIntent.putExtra("openDashboard", false);
            startActivity(paywallIntent);
        } else {
            Toast.makeText(getActivity(), "Your Free Count has Expired, Buy Premium in Next Available Version", Toast.LENGTH_SHORT).show();
        }
    }

    public void showAiResponse(int templateId, String msg, String topic) {
        AnalyticsLogger.logEvent(InputText.concat("message :- ", msg), "", 0L, "event_app_create_ai_write_for_me_pressed");
        Intent intent = new Intent(getActivity(), AIRespActivity.class);
        intent.putExtra("msg", msg);
        intent.putExtra("type", templateId);
        intent.putExtra("subject", topic);
        startActivity(intent);
        getActivity().finish();
    }
}
