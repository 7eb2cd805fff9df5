/*
 * One click listener class serves many screens: type chooses the class that target is cast to and
 * what a click does. Types 0 and 1 drive a drawer toggle and dialog buttons. Type 4 marks an
 * ActivityFlow and finishes its activity. Most other types read a list position from the clicked
 * view's Integer tag and pass it to an adapter's listener or handler, sometimes logging an
 * analytics event and updating the host screen directly. type and target are fixed at
 * construction, so each instance serves one case, and any type outside 0 to 9 handles template
 * clicks.
 */
package app.compat;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import adapters.CategoryAdapter;
import adapters.CategoryClickListener;
import adapters.DashboardAdapter;
import adapters.FilterAdapter;
import adapters.FilterClickListener;
import adapters.SubscribeAdapter;
import adapters.TemplateAdapter;
import adapters.TemplateClickListener;
import adapters.TopicAdapter;
import adapters.TopicClickListener;
import analytics.AnalyticsLogger;
import callbacks.TemplateClickHandler;
import flow.ActivityFlow;
import fragments.TemplatesFragment;
import listeners.ItemClickHandler;
import models.CategoryItem;
import models.FilterItem;
import models.TemplateItem;
import models.TopicItem;
import ui.ClickHandler;
import app.billing.plans.OneTimePlanListener;
import app.billing.plans.OneTimePlansAdapter;
import app.billing.plans.SubPlanListener;
import app.billing.plans.SubPlansAdapter;
import purchase.OneTimePlanHandler;
import screens.TopicScreen;

import com.app.legal.doc.gen.R;
import com.billing.activity.PaywallActivity;
import com.billing.model.ProductData;
import com.lib.main.google.activity.AIGenActivity;
import com.lib.main.google.activity.assistant.AIAssistantActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 9 select a case; every other value, negatives included, falls to the template
     * case.
     */
    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                DrawerToggle drawerToggle = (DrawerToggle) target;
                if (!drawerToggle.toggleEnabled) {
                    return;
                }
                DrawerLayout drawerLayout = drawerToggle.drawerLayout;
                // Every drawer lookup here uses the start edge.
                int lockMode = drawerLayout.getDrawerLockMode(Gravity.START);
                // A visible drawer closes unless it is locked open (mode 2); otherwise the drawer
                // opens unless it is locked closed (mode 1). A hidden drawer in mode 0 opens, and
                // a visible drawer locked open gets openDrawer again.
                if (drawerLayout.isDrawerVisible(Gravity.START) && lockMode != 2) {
                    drawerLayout.closeDrawer(Gravity.START);
                    return;
                }
                if (lockMode != 1) {
                    drawerLayout.openDrawer(Gravity.START);
                    return;
                }
                return;
            case 1:
                Message message = null;
                Message buttonMessage;
                DialogController dialogController = (DialogController) this.target;
                // Only the first button that equals the view and has a stored message counts;
                // Message.obtain copies that message, so the stored one can be sent again on later
                // clicks.
                if (view == dialogController.firstButton && (buttonMessage = dialogController.firstButtonMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else if (view == dialogController.secondButton && (buttonMessage = dialogController.secondButtonMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else if (view == dialogController.thirdButton && (buttonMessage = dialogController.thirdButtonMessage) != null) {
                    message = Message.obtain(buttonMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // On every click, after any button message, the handler also receives what 1 with
                // the dialog as obj.
                dialogController.handler.obtainMessage(1, dialogController.dialog).sendToTarget();
                return;
            case 2:
                // The view's tag must be an Integer position; a null tag throws
                // NullPointerException on unboxing.
                int intValue = ((Integer) view.getTag()).intValue();
                OneTimePlansAdapter oneTimeAdapter = (OneTimePlansAdapter) target;
                OneTimePlanListener oneTimeListener = oneTimeAdapter.listener;
                ProductData selectedPlan = (ProductData) oneTimeAdapter.products.get(intValue);
                ((OneTimePlanHandler) oneTimeListener).onPlanClicked(intValue);
                return;
            case 3:
                int intValue1 = ((Integer) view.getTag()).intValue();
                SubPlansAdapter subAdapter = (SubPlansAdapter) target;
                SubPlanListener subListener = subAdapter.listener;
                ProductData clickedProduct = (ProductData) subAdapter.products.get(intValue1);
                ClickHandler planHandler = (ClickHandler) subListener;
                // Clears every plan, then marks the clicked one, so exactly one product in
                // products ends up selected. The position indexes products directly.
                for (int i = 0; i < ((PaywallActivity) planHandler.host).products.size(); i++) {
                    ((ProductData) ((PaywallActivity) planHandler.host).products.get(i)).isPlanSelected = false;
                }
                ((ProductData) ((PaywallActivity) planHandler.host).products.get(intValue1)).isPlanSelected = true;
                // The clicked product becomes selectedProduct, which the button text, plan info
                // and analytics below all read.
                PaywallActivity paywall = (PaywallActivity) planHandler.host;
                paywall.selectedProduct = (ProductData) paywall.products.get(intValue1);
                PaywallActivity paywall1 = (PaywallActivity) planHandler.host;
                // Button text follows the selected product. Trial info is shown for a free trial;
                // otherwise planInfo is cleared.
                if (paywall1.selectedProduct.isFreeTrialAvailable) {
                    paywall1.continueText = paywall1.getResources().getString(R.string.label_3_days_free_trial_button);
                    PaywallActivity paywall2 = (PaywallActivity) planHandler.host;
                    paywall2.buildPlanInfo(paywall2.selectedProduct);
                } else {
                    paywall1.continueText = paywall1.getResources().getString(R.string.label_continue);
                    ((PaywallActivity) planHandler.host).planInfo = "";
                }
                // The event name is built from the lowercased product id: an id Monthly gives
                // event_app_sub_monthly_clicked. After logging, the adapter, list, continue button
                // and plans are refreshed.
                String subEvent = "event_app_sub_" + ((PaywallActivity) planHandler.host).selectedProduct.productId.toLowerCase() + "_clicked";
                AnalyticsLogger.logEvent(((PaywallActivity) planHandler.host).selectedProduct.productId, "", 0L, subEvent);
                ((PaywallActivity) planHandler.host).plansAdapter.notifyDataSetChanged();
                ((PaywallActivity) planHandler.host).subPlansList.invalidate();
                ((PaywallActivity) planHandler.host).updateContinueButton();
                ((PaywallActivity) planHandler.host).showPlans();
                return;
            case 4:
                ActivityFlow activityFlow = (ActivityFlow) target;
                // The flow's state is set to 2 before its activity is finished.
                activityFlow.state = 2;
                activityFlow.activity.finish();
                return;
            case 5:
                int topicPosition = ((Integer) view.getTag()).intValue();
                TopicAdapter topicAdapter = (TopicAdapter) target;
                TopicClickListener topicListener = topicAdapter.listener;
                TopicItem topic = (TopicItem) topicAdapter.items.get(topicPosition);
                ItemClickHandler itemHandler = (ItemClickHandler) topicListener;
                // The name is taken from the host screen's topics list at this position, not from
                // the adapter's items; a topic named Lease gives event_app_lease_pressed.
                String topicEvent = "event_app_" + ((TopicItem) ((TopicScreen) itemHandler.host).topics.get(topicPosition)).name.toLowerCase() + "_pressed";
                // The logged value is the position as text, for example position :- 3.
                AnalyticsLogger.logEvent(CompatUtils.concatInt("position :- ", topicPosition), "", 0L, topicEvent);
                TopicScreen topicScreen = (TopicScreen) itemHandler.host;
                // The topic's name and id are stored on the screen before openSelectedTopic is
                // called.
                topicScreen.selectedTopic = ((TopicItem) topicScreen.topics.get(topicPosition)).name;
                topicScreen.selectedTemplateId = ((TopicItem) topicScreen.topics.get(topicPosition)).id;
                ((TopicScreen) itemHandler.host).openSelectedTopic();
                return;
            case 6:
                int filterPosition = ((Integer) view.getTag()).intValue();
                FilterAdapter filterAdapter = (FilterAdapter) target;
                FilterClickListener filterListener = filterAdapter.listener;
                FilterItem filter = (FilterItem) filterAdapter.items.get(filterPosition);
                // The listener receives the position together with the adapter's current selection
                // value.
                filterListener.onFilterClicked(filterPosition, filterAdapter.selection);
                return;
            case 7:
                int categoryPosition = ((Integer) view.getTag()).intValue();
                CategoryAdapter categoryAdapter = (CategoryAdapter) target;
                CategoryClickListener categoryListener = categoryAdapter.listener;
                CategoryItem category = (CategoryItem) categoryAdapter.items.get(categoryPosition);
                categoryListener.onCategoryClicked(categoryPosition);
                return;
            case 8:
                int subscribePosition = ((Integer) view.getTag()).intValue();
                SubscribeAdapter subscribeAdapter = (SubscribeAdapter) target;
                // Subscribe and dashboard clicks pass only the position, and the adapter's
                // clickHandler must be an ItemClickHandler.
                ItemClickHandler subscribeHandler = (ItemClickHandler) subscribeAdapter.clickHandler;
                subscribeHandler.onItemClicked(subscribePosition);
                return;
            case 9:
                int dashboardPosition = ((Integer) view.getTag()).intValue();
                DashboardAdapter dashboardAdapter = (DashboardAdapter) target;
                ItemClickHandler dashboardHandler = (ItemClickHandler) dashboardAdapter.clickHandler;
                dashboardHandler.onItemClicked(dashboardPosition);
                return;
            default:
                // Template clicks log an event the same way as topic clicks, then start one of two
                // activities depending on the app name.
                int templatePosition = ((Integer) view.getTag()).intValue();
                TemplateAdapter templateAdapter = (TemplateAdapter) target;
                TemplateClickListener templateListener = templateAdapter.listener;
                TemplateItem template = (TemplateItem) templateAdapter.items.get(templatePosition);
                TemplateClickHandler templateHandler = (TemplateClickHandler) templateListener;
                String templateEvent = "event_app_" + ((TemplateItem) ((TemplatesFragment) templateHandler.host).templates.get(templatePosition)).name.toLowerCase() + "_pressed";
                AnalyticsLogger.logEvent(CompatUtils.concatInt("position :- ", templatePosition), "", 0L, templateEvent);
                // If the lowercased app name contains assistant, AIAssistantActivity opens; any
                // other name opens AIGenActivity, with topic and templateId always set as extras.
                if (((TemplatesFragment) templateHandler.host).getResources().getString(R.string.app_name).toLowerCase().contains("assistant")) {
                    TemplatesFragment fragment = (TemplatesFragment) templateHandler.host;
                    fragment.topic = ((TemplateItem) fragment.templates.get(templatePosition)).name;
                    fragment.templateId = ((TemplateItem) fragment.templates.get(templatePosition)).id;
                    Intent intent = new Intent(fragment.getActivity(), AIAssistantActivity.class);
                    int templateId = fragment.templateId;
                    // Extras are added only when they carry a value: a templateId above 0 and a
                    // non-empty topic, so id 0 sends no templateId extra.
                    if (templateId > 0) {
                        intent.putExtra("templateId", templateId);
                    }
                    if (fragment.topic.length() > 0) {
                        intent.putExtra("topic", fragment.topic);
                    }
                    fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(((TemplatesFragment) templateHandler.host).getActivity(), AIGenActivity.class);
                    intent.putExtra("topic", ((TemplateItem) ((TemplatesFragment) templateHandler.host).templates.get(templatePosition)).name);
                    intent.putExtra("templateId", ((TemplateItem) ((TemplatesFragment) templateHandler.host).templates.get(templatePosition)).id);
                    ((TemplatesFragment) templateHandler.host).startActivity(intent);
                }
                return;
        }
    }
}
