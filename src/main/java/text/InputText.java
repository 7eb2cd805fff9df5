package text;

import android.content.Context;
import android.widget.EditText;

/**
 * Small text helpers of the screens.
 */
public class InputText {
    /**
     * Case-sensitive: the app name is matched as written.
     */
    public static boolean stringContains(Context context, int resId, String sub) {
        return context.getString(resId).contains(sub);
    }

    /**
     * The text as typed, untrimmed.
     */
    public static String getText(EditText editText) {
        return editText.getText().toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String appendText(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String nameOf(Object e) {
        return ((Enum<?>) e).name();
    }
}
