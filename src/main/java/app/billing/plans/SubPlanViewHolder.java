/*
 * Caches the widgets of one subscription plan row, looked up by id once at creation so
 * SubPlansAdapter can rebind the name, prices, trial text and badges cheaply.
 */
package app.billing.plans;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;

public final class SubPlanViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView freeTrialView;
    public final AppCompatTextView mostPopularView;
    public final AppCompatTextView nameView;
    /**
     * Shows the pre-discount price, which the adapter draws struck through.
     */
    public final AppCompatTextView originalPriceView;
    public final AppCompatTextView priceView;
    public final LinearLayoutCompat rootLayout;
    /**
     * Holds the "Save N%" text for the plan's offer.
     */
    public final AppCompatTextView savingView;

    public SubPlanViewHolder(SubPlansAdapter adapter, View view) {
        super(view);
        rootLayout = view.findViewById(R.id.llSubPlanMain);
        nameView = view.findViewById(R.id.txtPlanName);
        freeTrialView = view.findViewById(R.id.txtFreeTrial);
        priceView = view.findViewById(R.id.txtPlanPrice);
        originalPriceView = view.findViewById(R.id.txtOriginalPrice);
        // Badge slot shared by the current-plan, one-time-offer, most-popular and expired labels.
        mostPopularView = view.findViewById(R.id.txtSubMostPopular);
        savingView = view.findViewById(R.id.txtSaving);
    }
}
