/*
 * Shows a list of SubFeatures as RecyclerView rows. Each row is inflated from the feature layout
 * and wrapped in a SubFeatureViewHolder, then bound by setting the feature title and applying the
 * fixed feature text and icon colours.
 */
package app.billing.plans;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;
import com.billing.model.SubFeatures;

import java.util.ArrayList;

public final class SubFeaturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList items;

    public SubFeaturesAdapter(Context context, ArrayList<SubFeatures> items) {
        this.context = context;
        this.items = items;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SubFeatureViewHolder subFeatureViewHolder = (SubFeatureViewHolder) viewHolder;
        // Null entries are skipped, leaving the recycled row with its earlier title; a null title
        // shows as "null".
        if (items.get(i) != null) {
            SubFeatures subFeatures = (SubFeatures) items.get(i);
            subFeatureViewHolder.titleView.setText("" + subFeatures.title);
            subFeatureViewHolder.titleView.setTextColor(this.context.getResources().getColor(R.color.sub_features_text_color));
            // SRC_IN keeps the icon's shape but replaces its colours with the single tint colour.
            subFeatureViewHolder.iconView.setColorFilter(this.context.getResources().getColor(R.color.sub_features_icon_color), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching lets RecyclerView add the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sub_features, viewGroup, false);
        return new SubFeatureViewHolder(this, view);
    }
}
