// Stand-in for the app's ad manager (no ads are loaded or shown here).
package manager;

import android.app.Activity;

public class AdManager {
    public AdManager(Activity activity) {
    }
}
