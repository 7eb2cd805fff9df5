package setup;

import android.app.Activity;

/**
 * Set-up hook of the assistant session; nothing needs preparing here.
 */
public class AssistantInitializer {
    public AssistantInitializer(Activity activity) {
    }
}
