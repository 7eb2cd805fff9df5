/*
 * Keeps the title text and icon of one feature row, found by id once when SubFeaturesAdapter
 * inflates the row, for reuse across binds.
 */
package app.billing.plans;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;

public final class SubFeatureViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView titleView;
    public final AppCompatImageView iconView;

    public SubFeatureViewHolder(SubFeaturesAdapter adapter, View view) {
        super(view);
        titleView = view.findViewById(R.id.txtFeatureTitle);
        iconView = view.findViewById(R.id.imvIcon1);
    }
}
