/*
 * Wraps one SharedPreferences file and reads the user JSON, the config JSON and a stored count
 * from it. Each getter returns an empty string, 0 or false when its key was never written. Several
 * getters are aliases that read the same key.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. Fields on one line name the same key, so a value written under
 * one name is read under the other.
 */
public class CreditStore {
    public final SharedPreferences preferences;
    /**
     * Made once in the constructor and shared; its edits reach the file only after apply or
     * commit.
     */
    public final SharedPreferences.Editor editor;

    public final String onboardedKey = "onboarded", firstRunKey = onboardedKey;
    public final String configDataKey = "config_data", remoteConfigKey = configDataKey;
    public final String userCountKey = "user_count", dailyCountKey = userCountKey;
    public final String premiumKey = "premium";
    public final String freeUserKey = "free_user";
    public final String historySyncedKey = "history_synced";
    public final String assistantNameKey = "assistant_name";
    public final String userJsonKey = "user_json";
    public final String loggedInKey = "logged_in";

    public CreditStore(Context context) {
        // The file name is the package name plus "_prefs", and the file is private to the app.
        preferences = context.getSharedPreferences(context.getPackageName() + "_prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getUserJson() {
        return preferences.getString(userJsonKey, "");
    }

    public String getUserDetailJson() {
        return getUserJson();
    }

    public String getSubDataJson() {
        String json = preferences.getString(configDataKey, "");
        // Guards against a null stored value, so callers always get a string.
        return json == null ? "" : json;
    }

    public int getUserCount() {
        return preferences.getInt(userCountKey, 0);
    }

    public int getDailyCount() {
        return getUserCount();
    }

    /**
     * Reads the same int as getUserCount, under user_count, and gives 0 when it was never written.
     */
    public int availableCredits() {
        return getUserCount();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(loggedInKey, false);
    }
}
