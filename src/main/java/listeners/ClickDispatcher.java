/*
 * Dispatches on the kind fixed at construction. Kind 20 opens the tapped history entry in
 * AIRespActivity. Kind 21 selects the home tab and shows a fresh TemplatesFragment. Any other kind
 * does nothing.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.database.entity.HistoryDetails;
import com.lib.main.google.activity.AIRespActivity;

import app.document.generator.HistoryFragment;
import app.document.generator.HomeFragment;
import fragments.TemplatesFragment;

/**
 * Row taps of the home tab list (kind 21, host HomeFragment) and the history list (kind 20, host
 * HistoryFragment). The row position is the view's tag.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Cast according to kind: it must be a HistoryFragment for 20 and a HomeFragment for 21, or
     * onClick throws ClassCastException.
     */
    public final Object host;
    public final int kind;

    public ClickDispatcher(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer set on the row; a null tag throws on unboxing.
        int position = (Integer) view.getTag();
        if (kind == 20) {
            HistoryFragment fragment = (HistoryFragment) host;
            // The position indexes historyList directly, so the tag must match the list's current
            // order.
            HistoryDetails item = (HistoryDetails) fragment.historyList.get(position);
            Intent intent = new Intent(fragment.getActivity(), AIRespActivity.class);
            intent.putExtra("result", item.message);
            intent.putExtra("subject", item.subject);
            fragment.startActivity(intent);
        } else if (kind == 21) {
            HomeFragment fragment = (HomeFragment) host;
            // Selection is set before refreshTabs so the redraw shows it.
            fragment.tabItem.selected = true;
            fragment.refreshTabs();
            fragment.showFragment(new TemplatesFragment());
        }
    }
}
