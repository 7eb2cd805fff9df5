/*
 * Turns two parallel resource arrays, titles and icon names, into TemplateItem objects and hands
 * that list to TemplateAdapter in a two-column grid. The click handler is bound to this fragment.
 * The templates field is rebuilt on every onCreateView, so it holds only the items of the current
 * view.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;

import java.util.ArrayList;
import java.util.List;

import adapters.TemplateAdapter;
import callbacks.TemplateClickHandler;
import models.TemplateItem;

/**
 * Home's default tab: the legal document kinds of home_category_item_titles_1 in a grid. A tap
 * opens the create screen for that kind (app.compat.ClickDispatcher's template case).
 */
public class TemplatesFragment extends Fragment {
    /**
     * Refilled in onCreateView; it is the same list object the adapter receives.
     */
    public List templates;
    public String topic = "";
    public int templateId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_templates, container, false);
        RecyclerView list = root.findViewById(R.id.rvTemplates);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        String[] titles = getResources().getStringArray(R.array.home_category_item_titles_1);
        String[] icons = getResources().getStringArray(R.array.home_category_item_icons_1);
        templates = new ArrayList();
        for (int pos = 0; pos < titles.length; pos++) {
            TemplateItem item = new TemplateItem();
            // Ids are 1-based positions: the third title (pos 2) gets id 3.
            item.id = pos + 1;
            item.name = titles[pos];
            item.title = titles[pos];
            // The icon array may be shorter than titles, and items past its end keep iconRes 0.
            // getIdentifier also returns 0 when no mipmap has that name.
            if (pos < icons.length) {
                item.iconRes = getResources().getIdentifier(icons[pos], "mipmap", getActivity().getPackageName());
            }
            templates.add(item);
        }
        // The adapter shares the templates list rather than copying it, so changing the list
        // changes what the grid holds.
        list.setAdapter(new TemplateAdapter(getActivity(), templates, new TemplateClickHandler(this)));
        return root;
    }
}
