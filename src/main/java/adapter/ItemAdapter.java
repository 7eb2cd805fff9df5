/*
 * Shows a grid of TemplateItem entries for one fixed type, reusing TemplateAdapter's holder and
 * item_template layout so its cells look like the templates grid. Taps report the row position and
 * this adapter's type to the listener.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;

import java.util.ArrayList;

import adapters.TemplateAdapter;
import listeners.CategoryClickListener;
import models.TemplateItem;

/**
 * The view-all grid (type 0 categories, type 1 ask-about); a tap reports position and type.
 */
public class ItemAdapter extends RecyclerView.Adapter<TemplateAdapter.Holder> {
    public final Context context;
    public final int type;
    /**
     * A raw list. Every entry must be a TemplateItem, or the cast in onBindViewHolder throws.
     */
    public final ArrayList items;
    public final CategoryClickListener listener;

    public ItemAdapter(Context context, int type, ArrayList items, CategoryClickListener listener) {
        this.context = context;
        this.type = type;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public TemplateAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_template, parent, false));
    }

    @Override
    public void onBindViewHolder(TemplateAdapter.Holder holder, int position) {
        holder.bind((TemplateItem) items.get(position), position);
        // The position is read at tap time rather than captured at bind time, so it stays correct
        // after rows move. It can be -1 (NO_POSITION) while a row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onViewAllClick(holder.getAdapterPosition(), type));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
