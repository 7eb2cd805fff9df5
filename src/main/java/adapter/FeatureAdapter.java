/*
 * Inflates item_on_boarding_feature for each entry and sets its text. The adapter keeps the
 * caller's list itself rather than a copy, so both the count and the row contents read that same
 * list.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;

import java.util.ArrayList;

import model.FeatureItem;

/** Rows of the onboarding feature list, one text per FeatureItem. */
public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.Holder> {
    public final Activity activity;
    public final ArrayList<FeatureItem> items;

    public FeatureAdapter(Activity activity, ArrayList<FeatureItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_on_boarding_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position indexes items directly and must be below items.size().
        holder.text.setText(items.get(position).text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View view) {
            super(view);
            // txtFeature must exist in item_on_boarding_feature, or text is null and binding
            // fails.
            text = view.findViewById(R.id.txtFeature);
        }
    }
}
