/*
 * Shows a two-column grid of either categories or ask-about topics, chosen by the "flag" extra.
 * Each item is built from a pair of string-array resources, one for titles and one for icon names.
 * Items get 1-based ids and mipmap icons looked up by name, and both adapters share one Dispatcher
 * click handler. Back and the toolbar up button both go to showAd instead of finishing directly.
 */
package com.lib.main.google.thirdMVP.activity;

import app.dispatch.Dispatcher;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;

import app.ui.SplashActivity;

import adapter.ItemAdapter;

import models.TemplateItem;

import java.util.ArrayList;

public class ViewAllActivity extends SplashActivity implements View.OnClickListener {

    public ViewAllActivity activity;
    /**
     * 0 selects categories and 1 selects ask-about; any other value leaves the grid without an
     * adapter.
     */
    public int viewType = 0;
    public Toolbar toolbarView;
    public RecyclerView recyclerView;
    public ItemAdapter categoryAdapter;
    public ArrayList categoryItems;
    public ItemAdapter askAboutAdapter;
    public ArrayList askAboutItems;
    public final Dispatcher itemClickListener = new Dispatcher(this, 15);
    public ImageView crownImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all);
        activity = this;

        // The launching intent must carry extras; if "flag" is absent, getInt returns 0 and
        // categories are shown.
        viewType = getIntent().getExtras().getInt("flag");
        toolbarView = findViewById(R.id.toolbar);
        crownImage = findViewById(R.id.imvCrown);
        recyclerView = findViewById(R.id.rvViewAll);

        crownImage.setImageResource(R.mipmap.ic_ai_buy);
        crownImage.setOnClickListener(this);
        setSupportActionBar(toolbarView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Two columns, so for example five items fill three rows with the last row half full.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(mLayoutManager);

        if (viewType == 0) {
            toolbarView.setTitle("" + getResources().getString(R.string.label_category));
            String[] home_category_item_titles = getResources().getStringArray(R.array.home_category_item_titles_1);
            categoryItems = new ArrayList<TemplateItem>();
            for (int pos = 0; pos < home_category_item_titles.length; pos++) {
                TemplateItem categoryItem = new TemplateItem();
                // Ids are 1-based: the title at index 0 gets id 1.
                categoryItem.id = pos + 1;
                categoryItem.title = home_category_item_titles[pos];
                categoryItems.add(categoryItem);
            }
            String[] home_category_item_icons = getResources().getStringArray(R.array.home_category_item_icons_1);
            for (int pos = 0; pos < home_category_item_icons.length; pos++) {
                // getIdentifier returns 0 when no mipmap has that name. Icons are matched to
                // titles by index, so the icon array must not be longer than the title array, or
                // get(pos) throws IndexOutOfBoundsException.
                int id = getResources().getIdentifier(home_category_item_icons[pos], "mipmap", getPackageName());
                ((TemplateItem) categoryItems.get(pos)).iconRes = id;
            }
            if ((categoryItems != null) && (categoryItems.size() > 0)) {
                // On a new activity the adapter field is still null, so the adapter is created and
                // attached; the else branch only refreshes an adapter that already exists.
                if (categoryAdapter == null) {
                    categoryAdapter = new ItemAdapter(activity, 0, categoryItems, itemClickListener);
                    recyclerView.setAdapter(categoryAdapter);
                } else {
                    recyclerView.invalidate();
                    categoryAdapter.notifyDataSetChanged();
                }
            }
        } else if (viewType == 1) {
            toolbarView.setTitle("" + getResources().getString(R.string.label_ask_about));
            String[] home_ask_about_item_titles = getResources().getStringArray(R.array.home_ask_about_item_titles);
            askAboutItems = new ArrayList<TemplateItem>();
            for (int pos = 0; pos < home_ask_about_item_titles.length; pos++) {
                TemplateItem askAboutItem = new TemplateItem();
                askAboutItem.id = pos + 1;
                askAboutItem.title = home_ask_about_item_titles[pos];
                askAboutItems.add(askAboutItem);
            }
            String[] home_ask_abouts_item_icons = getResources().getStringArray(R.array.home_ask_abouts_item_icons);
            for (int pos = 0; pos < home_ask_abouts_item_icons.length; pos++) {
                int id = getResources().getIdentifier(home_ask_abouts_item_icons[pos], "mipmap", getPackageName());
                ((TemplateItem) askAboutItems.get(pos)).iconRes = id;
            }
            if ((askAboutItems != null) && (askAboutItems.size() > 0)) {
                if (askAboutAdapter == null) {
                    // The second argument tells ItemAdapter which list it shows: 1 here and 0 for
                    // categories.
                    askAboutAdapter = new ItemAdapter(activity, 1, askAboutItems, itemClickListener);
                    recyclerView.setAdapter(askAboutAdapter);
                } else {
                    recyclerView.invalidate();
                    askAboutAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back goes to the inherited showAd with this activity and does not call finish here.
        showAd(activity);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // Up follows the same path as the back button.
            onBackPressed();
        }
        return true;
    }
}
