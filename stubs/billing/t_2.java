// Stand-in for Play Billing's list of the pricing phases of a subscription offer.
package billing;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

public class t_2 {
    public final ArrayList a = new ArrayList();

    public t_2(JSONArray phases) throws JSONException {
        for (int i = 0; i < phases.length(); i++) {
            a.add(new PricingPhase(phases.getJSONObject(i)));
        }
    }
}
