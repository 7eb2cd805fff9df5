/*
 * Binds subscription products to RecyclerView rows built from the sub plan layout. For each
 * ProductData it shows the title and a price suffixed with a billing period chosen by product id.
 * It also shows the free-trial text when a trial exists, at most one badge, a savings line, and a
 * struck-through original price worked back from the offer percentage. Selected and unselected
 * plans differ only in background and, for unselected ones, a bold name and price.
 */
package app.billing.plans;

import android.app.Activity;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.ClickDispatcher;

import com.app.legal.doc.gen.R;
import com.billing.model.ProductData;

import java.util.ArrayList;
import java.util.Currency;

import text.PriceTextBuilder;
import text.OfferTextFormatter;

public final class SubPlansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final SubPlanListener listener;
    /**
     * Shared raw list read by position and cast to ProductData on bind; null entries are skipped.
     */
    public final ArrayList products;

    public SubPlansAdapter(Activity activity, ArrayList<ProductData> products, SubPlanListener subPlanListener) {
        this.activity = activity;
        this.products = products;
        this.listener = subPlanListener;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.products.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SubPlanViewHolder subPlanViewHolder = (SubPlanViewHolder) viewHolder;
        if (products.get(i) != null) {
            ProductData productData = (ProductData) products.get(i);
            subPlanViewHolder.nameView.setText(productData.title);
            // Made visible here and then shown or hidden again below by isFreeTrialAvailable, so
            // the final state depends only on that flag.
            subPlanViewHolder.freeTrialView.setVisibility(View.VISIBLE);
            subPlanViewHolder.freeTrialView.setText(productData.freeTrialText);
            String priceText = productData.formattedPrice;
            // Append the billing period to the price
            if (productData.productId.equals("weekly_subscription")) {
                priceText = PriceTextBuilder.startWith(priceText).append("/Weekly").toString();
            } else if (productData.productId.equals("annual_subscription")) {
                priceText = PriceTextBuilder.startWith(priceText).append("/Yearly").toString();
            } else if (productData.productId.equals("lifetime_subscription")) {
                priceText = PriceTextBuilder.startWith(priceText).append("/Lifetime").toString();
            } else if (productData.productId.equals("monthly_subscription")) {
                priceText = PriceTextBuilder.startWith(priceText).append("/Monthly").toString();
            } else if (productData.productId.equals("sixmonths_subscription")) {
                priceText = PriceTextBuilder.startWith(priceText).append("/Half-yearly").toString();
            } else if (productData.productId.equals("threemonths_subscription")) {
                priceText = PriceTextBuilder.startWith(priceText).append("/Quarterly").toString();
            }
            subPlanViewHolder.priceView.setText(priceText);
            if (productData.isFreeTrialAvailable) {
                subPlanViewHolder.freeTrialView.setVisibility(View.VISIBLE);
            } else {
                subPlanViewHolder.freeTrialView.setVisibility(View.GONE);
            }
            // The selected branch needs no reset of bold text, because the name and price were
            // just set as plain text earlier in this bind.
            if (productData.isPlanSelected) {
                subPlanViewHolder.rootLayout.setBackgroundResource(R.drawable.sub_plan_selected_bg);
            } else {
                subPlanViewHolder.rootLayout.setBackgroundResource(R.drawable.sub_plan_non_selected_bg);
                AppCompatTextView nameView = subPlanViewHolder.nameView;
                // Reads back the text set above, trims it and wraps it in bold HTML; characters
                // such as < in the title are parsed as markup.
                nameView.setText(Html.fromHtml("<b>" + nameView.getText().toString().trim() + "</b> "));
                AppCompatTextView priceView = subPlanViewHolder.priceView;
                priceView.setText(Html.fromHtml("<b>" + priceView.getText().toString().trim() + "</b> "));
            }
            if (productData.isPurchased) {
                subPlanViewHolder.mostPopularView.setVisibility(View.VISIBLE);
                subPlanViewHolder.mostPopularView.setText(this.activity.getResources().getString(R.string.label_current_plan));
            } else {
                // Lifetime plans that are not purchased always get the one-time-offer label, ahead
                // of the most-popular flag.
                if (productData.productId.equals("lifetime_subscription")) {
                    subPlanViewHolder.mostPopularView.setVisibility(View.VISIBLE);
                    subPlanViewHolder.mostPopularView.setText(this.activity.getResources().getString(R.string.label_one_time_offer));
                } else if (!productData.isMostPopular) {
                    subPlanViewHolder.mostPopularView.setVisibility(View.GONE);
                } else {
                    subPlanViewHolder.mostPopularView.setVisibility(View.VISIBLE);
                    subPlanViewHolder.mostPopularView.setText(this.activity.getResources().getString(R.string.label_most_popular));
                }
            }
            // Applied last, so expired overrides the purchased, offer or popular badge chosen
            // above.
            if (productData.isPlanExpired) {
                subPlanViewHolder.mostPopularView.setVisibility(View.VISIBLE);
                subPlanViewHolder.mostPopularView.setText(this.activity.getResources().getString(R.string.label_expired));
            }
            // The same offer percentage gives the original price below. Price micros 4990000 at
            // 50% off gives 4.99 / 0.5 = 9.98, which the long cast truncates to 9, shown after the
            // currency symbol with no decimals. At 100% the division gives Infinity, which the
            // cast turns into Long.MAX_VALUE.
            subPlanViewHolder.savingView.setText(OfferTextFormatter.concat(new StringBuilder("Save "), productData.offer_percentage, "%"));
            // Price before the offer discount, in whole currency units
            long originalPrice = (long) (productData.priceAmountMicros / 1000000.0d / (1 - productData.offer_percentage / 100.0d));
            // getSymbol uses the default locale, so the same code can show as "$" or "US$". An
            // unknown currency code throws; a missing one shows no symbol.
            subPlanViewHolder.originalPriceView.setText((TextUtils.isEmpty(productData.priceCurrencyCode) ? "" : Currency.getInstance(productData.priceCurrencyCode).getSymbol()) + originalPrice);
            // Starts from the price view's paint flags rather than this view's own and adds
            // strike-through, crossing out the original price.
            subPlanViewHolder.originalPriceView.setPaintFlags(subPlanViewHolder.priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            subPlanViewHolder.savingView.setBackgroundResource(R.drawable.offer_percentage_bg);
            // The position tag is refreshed on every bind since rows are reused at other
            // positions.
            subPlanViewHolder.itemView.setTag(Integer.valueOf(i));
            subPlanViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, 3));
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent without attaching gives correct layout params while RecyclerView adds
        // the row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sub_plans, viewGroup, false);
        return new SubPlanViewHolder(this, view);
    }
}
