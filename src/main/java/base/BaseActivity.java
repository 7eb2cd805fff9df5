package base;

import androidx.appcompat.app.AppCompatActivity;

import billing.PurchaseQueryListener;

import java.util.List;

/**
 * Base of the screens that query purchases through BillingManager. Subclasses override
 * onPurchaseQueryResult and may call super.
 */
public class BaseActivity extends AppCompatActivity implements PurchaseQueryListener {

    @Override
    public void onPurchaseQueryResult(String skuType, List purchases) {
    }
}
