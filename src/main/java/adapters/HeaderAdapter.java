/*
 * Binds header cards from a raw list of HeaderItem: background and text colors come from color
 * strings, and the icon shows only when a resource id is set. Each card's tag holds its bound
 * position. A tap hands the adapter position at tap time to HeaderClickListener.openItem.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;

import java.util.ArrayList;

import models.HeaderItem;

/**
 * The home header cards; a tap asks the listener to open the card at its position.
 */
public class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.Holder> {
    public final Context context;
    public final ArrayList items;
    public final HeaderClickListener listener;

    public HeaderAdapter(Context context, ArrayList items, HeaderClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_home_header, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Every list entry must be a HeaderItem.
        HeaderItem item = (HeaderItem) items.get(position);
        holder.itemView.setTag(position);
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, such as a
        // null or a name it does not know. A value like "#RRGGBB" parses.
        holder.itemView.setBackgroundColor(Color.parseColor(item.bgColor));
        holder.title.setText(item.title);
        holder.title.setTextColor(Color.parseColor(item.textColor));
        // Visibility is set on every bind because a recycled holder may still be hiding or showing
        // an icon from an earlier item. An id of 0 hides the icon with GONE, which also frees its
        // space.
        holder.icon.setVisibility(item.iconResId == 0 ? View.GONE : View.VISIBLE);
        if (item.iconResId != 0) {
            holder.icon.setImageResource(item.iconResId);
        }
        // Reads the position at tap time, so it follows moves and may be -1 while a row is being
        // removed.
        holder.itemView.setOnClickListener(v -> listener.openItem(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView icon;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.txtHeaderTitle);
            icon = view.findViewById(R.id.imvHeaderIcon);
        }
    }
}
