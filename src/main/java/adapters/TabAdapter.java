/*
 * Binds HomeFragment's tab chips from a raw list of TabItem. Selection is read from each item's
 * selected flag and is never changed here: the caller updates the flags and notifies the adapter.
 * Every row carries its position as its tag and shares one ClickDispatcher as its click listener.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;

import java.util.ArrayList;

import items.TabItem;
import listeners.ClickDispatcher;

/**
 * HomeFragment's tab chips; the selected tab is shown bold and underlined by its indicator.
 */
public class TabAdapter extends RecyclerView.Adapter<TabAdapter.Holder> {
    public final Context context;
    public final ArrayList items;
    public final ClickDispatcher listener;

    public TabAdapter(Context context, ArrayList items, ClickDispatcher listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_home_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TabItem item = (TabItem) items.get(position);
        holder.title.setText(item.title);
        // A null family applies the style to the default typeface.
        holder.title.setTypeface(null, item.selected ? Typeface.BOLD : Typeface.NORMAL);
        // INVISIBLE rather than GONE keeps the indicator's space, so chips keep their size when
        // the selection moves.
        holder.indicator.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        // Refreshed on every bind, so a recycled chip never keeps a stale position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final View indicator;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.txtTabTitle);
            indicator = view.findViewById(R.id.vTabIndicator);
        }
    }
}
