/*
 * Binds a list of one-time purchase products to RecyclerView rows, one row per list entry.
 * onCreateViewHolder inflates the row layout and wraps it in a OneTimePlanViewHolder.
 * onBindViewHolder then fills the texts from the ProductData at that position, styles the row as
 * selected or not, and shows a badge for purchased, popular or expired plans. The list is held by
 * reference, so its size and contents at bind time decide what is shown.
 */
package app.billing.plans;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.ClickDispatcher;

import com.app.legal.doc.gen.R;
import com.billing.model.ProductData;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class OneTimePlansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final OneTimePlanListener listener;
    /**
     * Raw ArrayList read by position; entries are cast to ProductData when bound, and null entries
     * are allowed.
     */
    public final ArrayList products;

    public OneTimePlansAdapter(Activity activity, ArrayList<ProductData> products, OneTimePlanListener oneTimePlanListener) {
        this.activity = activity;
        this.products = products;
        this.listener = oneTimePlanListener;
    }

    /**
     * Row count follows the current size of the shared list.
     */
    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.products.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OneTimePlanViewHolder oneTimePlanViewHolder = (OneTimePlanViewHolder) viewHolder;
        // A null entry leaves the holder as is, so a recycled row keeps the content from its
        // previous bind.
        if (products.get(i) != null) {
            Log.e("query_available_products", "inside adapter list not null");
            ProductData productData = (ProductData) products.get(i);
            // Concatenating with an empty string shows a null field as the text "null" instead of
            // throwing.
            oneTimePlanViewHolder.titleView.setText("" + productData.title);
            oneTimePlanViewHolder.descriptionView.setText("" + productData.desc);
            oneTimePlanViewHolder.priceView.setText("" + productData.formattedPrice);
            boolean isPlanSelected = productData.isPlanSelected;
            AppCompatImageView iconView = oneTimePlanViewHolder.iconView;
            AppCompatTextView priceView = oneTimePlanViewHolder.priceView;
            AppCompatTextView descriptionView = oneTimePlanViewHolder.descriptionView;
            AppCompatTextView titleView = oneTimePlanViewHolder.titleView;
            LinearLayoutCompat rootLayout = oneTimePlanViewHolder.rootLayout;
            // Both branches set the icon, tint, background and all three text colours, since a
            // recycled holder may still carry the other state.
            if (isPlanSelected) {
                iconView.setImageResource(R.mipmap.ic_checked);
                iconView.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                rootLayout.setBackgroundResource(R.drawable.one_time_plan_selected_bg);
                titleView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                descriptionView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                priceView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            } else {
                iconView.setImageResource(R.mipmap.ic_unchecked);
                iconView.setColorFilter(Color.parseColor("#aaaaaa"), PorterDuff.Mode.SRC_IN);
                rootLayout.setBackgroundResource(R.drawable.one_time_plan_non_selected_bg);
                titleView.setTextColor(activity.getResources().getColor(R.color.one_time_plan_not_selected_text_color));
                descriptionView.setTextColor(activity.getResources().getColor(R.color.one_time_plan_not_selected_text_color));
                priceView.setTextColor(activity.getResources().getColor(R.color.one_time_plan_not_selected_text_color));
            }
            boolean isPurchased = productData.isPurchased;
            AppCompatTextView mostPopularView = oneTimePlanViewHolder.mostPopularView;
            // Purchased takes precedence over most popular.
            if (isPurchased) {
                mostPopularView.setVisibility(View.VISIBLE);
                mostPopularView.setText("" + activity.getResources().getString(R.string.label_current_plan));
            } else if (productData.isMostPopular) {
                mostPopularView.setVisibility(View.VISIBLE);
                mostPopularView.setText("" + activity.getResources().getString(R.string.label_most_popular));
            } else {
                mostPopularView.setVisibility(View.GONE);
            }
            // Checked last, so the expired label overrides whatever badge was chosen above; a plan
            // that is both purchased and expired shows expired.
            if (productData.isPlanExpired) {
                mostPopularView.setVisibility(View.VISIBLE);
                mostPopularView.setText("" + activity.getResources().getString(R.string.label_expired));
            }
            // The tag is rewritten on each bind because holders move between positions; it records
            // the position this row now shows.
            oneTimePlanViewHolder.itemView.setTag(Integer.valueOf(i));
            oneTimePlanViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, 2));
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the row's layout params resolve against the RecyclerView, while
        // false leaves attaching to the RecyclerView itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_one_time_purchase_plans, viewGroup, false);
        return new OneTimePlanViewHolder(this, view);
    }
}
