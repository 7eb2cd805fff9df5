/*
 * Holds direct references to the widgets of one one-time plan row, each looked up by id once when
 * the row is created, so OneTimePlansAdapter can restyle them on every bind without searching the
 * layout again.
 */
package app.billing.plans;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;

public final class OneTimePlanViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView descriptionView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView mostPopularView;
    public final AppCompatTextView priceView;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView titleView;

    public OneTimePlanViewHolder(OneTimePlansAdapter adapter, View view) {
        super(view);
        rootLayout = view.findViewById(R.id.llOneTimeRowMainLayout);
        iconView = view.findViewById(R.id.imvPlanSelectIcon);
        titleView = view.findViewById(R.id.txtPlanTitle);
        descriptionView = view.findViewById(R.id.txtPlanDesc);
        priceView = view.findViewById(R.id.txtPlanPrice);
        // The same badge view carries the current-plan, most-popular or expired label, whichever
        // the adapter picks.
        mostPopularView = view.findViewById(R.id.txtMostPopular);
    }
}
