/*
 * An ArrayAdapter of LanguageItem rows in simple_list_item_1, showing each item's toString(). Its
 * filter ignores whatever the user types.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import models.LanguageItem;

import java.util.ArrayList;

/**
 * The language dropdown. Its filter always shows the whole list in order, because a picked
 * position indexes the caller's own list.
 */
public class LanguageAdapter extends ArrayAdapter<LanguageItem> {
    private final ArrayList<LanguageItem> items;

    public LanguageAdapter(Context context, ArrayList<LanguageItem> items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.items = items;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call and holds no state of its own.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // The results point at the same list object the adapter was built with, whatever
                // the constraint.
                results.values = items;
                results.count = items.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The results are not applied. Refreshing the rows leaves the backing list exactly
                // as it was, so positions never shift.
                notifyDataSetChanged();
            }
        };
    }
}
