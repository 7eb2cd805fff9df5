/*
 * Shows document kinds from a raw list of TemplateItem in item_template cells. Its Holder is
 * shared with ItemAdapter, so bind is the one place a cell's name, icon and position tag are set
 * for both grids. Each bind creates a ClickDispatcher of kind 10 holding this adapter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;

import java.util.List;

import app.compat.ClickDispatcher;
import models.TemplateItem;

/**
 * The document kinds of the templates tab; a tap goes to ClickDispatcher's template case.
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.Holder> {
    public final Context context;
    public List items;
    public TemplateClickListener listener;

    public TemplateAdapter(Context context, List items, TemplateClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_template, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bind((TemplateItem) items.get(position), position);
        // A new dispatcher is made on every bind, pairing this adapter with kind 10.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, 10));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One grid cell: icon (hidden when there is none) and name. */
    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView icon;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.txtTemplateName);
            icon = view.findViewById(R.id.imvTemplateIcon);
        }

        public void bind(TemplateItem item, int position) {
            // The name is preferred, and the title is used when the name is null.
            name.setText(item.name != null ? item.name : item.title);
            // An icon resource of 0 collapses the icon. It is reset on every bind because holders
            // are recycled.
            icon.setVisibility(item.iconRes == 0 ? View.GONE : View.VISIBLE);
            if (item.iconRes != 0) {
                icon.setImageResource(item.iconRes);
            }
            // Stores the bound position as the tag for both adapters that use this holder.
            itemView.setTag(position);
        }
    }
}
