package util;

import aichat.ChatSession;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.app.legal.doc.gen.R;
import com.billing.model.remoteConfig.AppWiseData;
import com.billing.model.remoteConfig.PlanDetailsData;
import com.billing.model.remoteConfig.SubDataResp;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * JSON, dates, app version, feedback mail and the bundled config. Dates are dd-MMM-yyyy in the
 * default locale, the pattern the screens parse them with.
 */
public class AppDataUtil {
    /**
     * The one "fetching" spinner, dismissed by whichever callback ends the wait.
     */
    public static Dialog progressDialog;

    /**
     * Null for null, empty or malformed JSON.
     */
    public static <T> T fromJson(Class<T> type, String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date());
    }

    public static String currentDate() {
        return getCurrentDate();
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date());
    }

    public static String currentTime() {
        return getCurrentTime();
    }

    public static void sendFeedback(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " Feedback");
        try {
            activity.startActivity(Intent.createChooser(intent, "Send feedback"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No email app found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Forgets the in-memory assistant chat before the paywall opens. Nothing persisted is touched.
     */
    public static void clearSession(FragmentActivity activity) {
        if (ChatSession.instance != null) {
            ChatSession.instance.history = new ArrayList<>();
            ChatSession.instance.systemPrompt = "";
        }
    }

    /**
     * assets/&lt;name&gt;.json as UTF-8, null when it cannot be read.
     */
    public static String readString(Context context, String name) {
        try (InputStream stream = context.getAssets().open(name + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The plans of this app's entry of the config, chosen by app name as the assistant chat does;
     * never null.
     */
    public static ArrayList<PlanDetailsData> getPlanDetails(Context context, SubDataResp subData) {
        String appName = context.getString(R.string.app_name).toLowerCase();
        AppWiseData appData = null;
        if (subData != null) {
            if (appName.contains("legal assistant")) {
                appData = subData.app_ai_legal_assistant;
            } else if (appName.contains("legal")) {
                appData = subData.app_ai_legal_doc;
            }
        }
        return appData == null || appData.plan_details == null ? new ArrayList<>() : appData.plan_details;
    }
}
