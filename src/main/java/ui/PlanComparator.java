package ui;

import com.android.billingclient.api.Purchase;
import com.billing.model.ProductData;

import java.util.Comparator;

/**
 * Kind 0 orders ProductData by plan order; kind 1 orders purchases oldest first, so the newest is
 * written last.
 */
public final class PlanComparator implements Comparator<Object> {
    public final int kind;

    public PlanComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (kind == 0) {
            return Integer.compare(((ProductData) a).ordering, ((ProductData) b).ordering);
        }
        return Long.compare(((Purchase) a).getPurchaseTime(), ((Purchase) b).getPurchaseTime());
    }
}
