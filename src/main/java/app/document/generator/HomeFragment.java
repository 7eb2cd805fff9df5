/*
 * Builds the home screen from resource arrays and a sign-in flag. onCreateView fills header items
 * from four parallel string arrays and wraps a single tab in an adapter. It then places the child
 * fragment chosen by isLoggedIn into fmContainerHome and asks MainActivity to refresh its premium
 * views. The floating button logs an analytics event and opens AIAssistantActivity when the app
 * name contains "assistant", and AIGenActivity otherwise. Header and tab clicks go to the two
 * dispatcher listeners created with this fragment.
 */
package app.document.generator;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;
import com.database.entity.UserDetail;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lib.main.google.activity.AIGenActivity;
import com.lib.main.google.activity.MainActivity;
import com.lib.main.google.activity.assistant.AIAssistantActivity;

import adapters.HeaderAdapter;
import adapters.TabAdapter;
import app.dispatch.Dispatcher;
import androidx.fragment.app.FragmentTransaction;
import analytics.AnalyticsLogger;
import common.CreditStore;
import models.HeaderItem;
import items.TabItem;
import listeners.ClickDispatcher;

import java.util.ArrayList;

/**
 * The home screen shows a grid of header items and a single tab above a child container. The
 * container shows HistoryFragment when signed in and TemplatesFragment otherwise.
 */
public class HomeFragment extends AiGenerationFragment implements View.OnClickListener {

    public View rootView;
    public ArrayList headerItems;
    public ArrayList tabItems;
    public RecyclerView headersRecycler;
    public RecyclerView tabsRecycler;
    public HeaderAdapter headersAdapter;
    public TabAdapter tabsAdapter;
    public TabItem tabItem;
    /**
     * Set only by the two-argument constructor; the default constructor leaves it false, which
     * gives the signed-out layout.
     */
    public boolean isLoggedIn = false;
    public boolean isAiAssistant = false;
    public final String topic = "";

    public final Dispatcher headerClickListener = new Dispatcher(this, 12);
    public final ClickDispatcher tabClickListener = new ClickDispatcher(this, 21);

    public HomeFragment() {
    }

    /**
     * loggedIn decides both the tab's selection and which child fragment onCreateView places.
     */
    public HomeFragment(UserDetail userDetail, boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.fabCreateAI) {
            AnalyticsLogger.logEvent("", "", 0L, "event_app_home_fab_create_ai_email_pressed");
            // The name is lowercased first, so "AI Assistant" and "assistant" both match.
            String appName = getResources().getString(R.string.app_name).toLowerCase();
            if (appName.contains("assistant")) {
                // openAiAssistant does nothing unless this flag is set, so it must be set before
                // the call.
                isAiAssistant = true;
                openAiAssistant();
            } else {
                startActivity(new Intent(getActivity(), AIGenActivity.class));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.frag_home, container, false);

        AnalyticsLogger.logEvent("", "", 0L, "event_app_home_shown");

        new CreditStore(getActivity());
        headersRecycler = rootView.findViewById(R.id.rvHeaders);
        tabsRecycler = rootView.findViewById(R.id.rvTabs);

        FloatingActionButton fab = rootView.findViewById(R.id.fabCreateAI);
        fab.setOnClickListener(this);

        GridLayoutManager layoutManager;
        // With ads enabled the header grid has two columns; otherwise it has one.
        if (!getActivity().getResources().getBoolean(R.bool.enable_ads)) {
            layoutManager = new GridLayoutManager(getActivity(), 1);
        } else {
            layoutManager = new GridLayoutManager(getActivity(), 2);
        }
        headersRecycler.setLayoutManager(layoutManager);

        // Initialize header items
        String[] headerTitles = getResources().getStringArray(R.array.home_header_item_titles);
        // The title array fixes the item count, and the icon, background and text color arrays are
        // read by the same positions, so none of them may be longer than it; a shorter array
        // leaves later items without that field set.
        headerItems = new ArrayList();
        for (int i = 0; i < headerTitles.length; i++) {
            HeaderItem headerItem = new HeaderItem();
            headerItem.title = headerTitles[i];
            headerItems.add(headerItem);
        }

        // Icons
        String[] headerIcons = getResources().getStringArray(R.array.home_header_item_icons);
        for (int i = 0; i < headerIcons.length; i++) {
            String iconName = headerIcons[i];
            // The icon name is looked up as a mipmap resource of this package; getIdentifier
            // returns 0 when no resource has that name, and that 0 is stored as is.
            int resId = getResources().getIdentifier(iconName, "mipmap", getActivity().getPackageName());
            ((HeaderItem) headerItems.get(i)).iconResId = resId;
        }

        // Background colors
        String[] bgColors = getResources().getStringArray(R.array.home_header_item_bg_color);
        for (int i = 0; i < bgColors.length; i++) {
            ((HeaderItem) headerItems.get(i)).bgColor = bgColors[i];
        }

        // Text colors
        String[] textColors = getResources().getStringArray(R.array.home_header_item_text_color);
        for (int i = 0; i < textColors.length; i++) {
            ((HeaderItem) headerItems.get(i)).textColor = textColors[i];
        }

        // Setup headers adapter
        if (headerItems != null && headerItems.size() > 0) {
            // The adapter is built once per fragment instance; later passes only ask it to rebind.
            if (headersAdapter == null) {
                HeaderAdapter adapter = new HeaderAdapter(getActivity(), headerItems, headerClickListener);
                headersAdapter = adapter;
                headersRecycler.setAdapter(adapter);
            } else {
                headersRecycler.invalidate();
                headersAdapter.notifyDataSetChanged();
            }
        }

        // Tabs scroll horizontally, without reversed layout.
        LinearLayoutManager tabsLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,
                false);
        tabsRecycler.setLayoutManager(tabsLayoutManager);

        // Initialize tab items
        tabItems = new ArrayList();
        tabItem = new TabItem();
        // The tab is selected only when signed out, which matches TemplatesFragment being shown
        // below.
        tabItem.selected = !isLoggedIn;
        tabItem.title = getActivity().getString(R.string.tab_title);
        tabItems.add(tabItem);

        refreshTabs();

        if (isLoggedIn) {
            showFragment(new HistoryFragment());
        } else {
            showFragment(new fragments.TemplatesFragment());
        }

        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.updatePremiumViews();

        return rootView;
    }

    public final void showFragment(Fragment fragment) {
        // The child replaces whatever is in fmContainerHome and the transaction is added to the
        // back stack under the child's toString name, so Back undoes the replacement.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fmContainerHome, fragment)
                .addToBackStack(fragment.toString()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
    }

    public final void openAiAssistant() {
        if (isAiAssistant) {
            AnalyticsLogger.logEvent("position :- ", "", 0L, "ai_assistant_home_page_pressed");
            Intent assistantIntent = new Intent(getActivity(), AIAssistantActivity.class);
            if (topic.length() > 0)
                assistantIntent.putExtra("topic", topic);
            startActivity(assistantIntent);
        }
    }

    /**
     * Creates the tab adapter on the first call and only rebinds it on later calls; a null or
     * empty tabItems list does nothing.
     */
    public final void refreshTabs() {
        if (tabItems != null && tabItems.size() > 0) {
            if (tabsAdapter == null) {
                TabAdapter adapter = new TabAdapter(getActivity(), tabItems, tabClickListener);
                tabsAdapter = adapter;
                tabsRecycler.setAdapter(adapter);
            } else {
                tabsRecycler.invalidate();
                tabsAdapter.notifyDataSetChanged();
            }
        }
    }
}
