/*
 * Static helpers with no shared state: lookups from integer codes to names, a visibility applier
 * with its reverse mapping, string concatenation shortcuts, text-field helpers, iterators over one
 * fixed service and a binder reader. Every name lookup returns the literal text null for an
 * unknown code, except phaseName, which throws. applyVisibility, visibilityToState and
 * visibilityName share one numbering: 1 means remove from the parent, 2 visible, 3 gone and 4
 * invisible.
 */
package app.compat;

import android.app.Activity;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import core.Extension;
import plugins.Plugin;
import providers.DefaultExtension;
import providers.DefaultPlugin;
import remote.WrappedObject;
import remote.WrappedObjectStub;

public abstract class CompatUtils {

    /**
     * Codes start at 1; 0 or anything above 4 returns the text null, not a null reference.
     */
    public static String visibilityName(int code) {
        if (code == 1) {
            return "REMOVED";
        }
        if (code == 2) {
            return "VISIBLE";
        }
        if (code == 3) {
            return "GONE";
        }
        if (code != 4) {
            return "null";
        }
        return "INVISIBLE";
    }

    public static String stepName(int code) {
        if (code == 1) {
            return "INITIALIZE";
        }
        if (code == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (code != 3) {
            return "null";
        }
        return "DECODE_DATA";
    }

    /**
     * The six stages are numbered 1 to 6 in order; 4, for example, gives SOURCE.
     */
    public static String stageName(int code) {
        if (code == 1) {
            return "INITIALIZE";
        }
        if (code == 2) {
            return "RESOURCE_CACHE";
        }
        if (code == 3) {
            return "DATA_CACHE";
        }
        if (code == 4) {
            return "SOURCE";
        }
        if (code == 5) {
            return "ENCODE";
        }
        if (code != 6) {
            return "null";
        }
        return "FINISHED";
    }

    public static String valueTypeName(int code) {
        if (code == 1) {
            return "NULL_VALUE";
        }
        if (code == 2) {
            return "BOOLEAN_VALUE";
        }
        if (code == 3) {
            return "INTEGER_VALUE";
        }
        if (code == 4) {
            return "DOUBLE_VALUE";
        }
        if (code == 5) {
            return "TIMESTAMP_VALUE";
        }
        if (code == 6) {
            return "STRING_VALUE";
        }
        if (code == 7) {
            return "BYTES_VALUE";
        }
        if (code == 8) {
            return "REFERENCE_VALUE";
        }
        if (code == 9) {
            return "GEO_POINT_VALUE";
        }
        if (code == 10) {
            return "ARRAY_VALUE";
        }
        if (code == 11) {
            return "MAP_VALUE";
        }
        if (code != 12) {
            return "null";
        }
        return "VALUETYPE_NOT_SET";
    }

    /**
     * State 0 throws NullPointerException through throw null, and states above 4 return without
     * touching the view.
     */
    public static final void applyVisibility(int state, View view) {
        if (state == 0) {
            throw null;
        }
        int visibility;
        // The shift to a zero-based ordinal makes state 1, remove, the first branch; state 3 gives
        // ordinal 2 and GONE.
        int ordinal = state - 1;
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Verbose log messages use the FragmentManager tag and are built only when that
                // level is loggable.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                visibility = View.VISIBLE;
            } else if (ordinal == 2) {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                visibility = View.GONE;
            } else if (ordinal == 3) {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                }
                visibility = View.INVISIBLE;
            } else {
                return;
            }
            view.setVisibility(visibility);
            return;
        }
        // Removal needs a parent; a detached view is left alone and nothing is logged.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + viewGroup);
            }
            viewGroup.removeView(view);
        }
    }

    /**
     * Maps back to codes 2, 4 and 3 and never returns 1; any other visibility value throws
     * IllegalArgumentException.
     */
    public static int visibilityToState(int visibility) {
        if (visibility != View.VISIBLE) {
            if (visibility != View.INVISIBLE) {
                if (visibility == View.GONE) {
                    return 3;
                }
                throw new IllegalArgumentException(concatInt("Unknown visibility ", visibility));
            }
            return 4;
        }
        return 2;
    }

    public static int computeState(View view) {
        // A fully transparent view that is VISIBLE counts as invisible: alpha 0 with VISIBLE gives
        // 4, while alpha 0.5 with VISIBLE gives 2.
        return (view.getAlpha() != 0.0f || view.getVisibility() != View.VISIBLE) ? visibilityToState(view.getVisibility()) : 4;
    }

    /**
     * Only codes 1 and 2 are valid; any other code throws NullPointerException.
     */
    public static String phaseName(int code) {
        if (code != 1) {
            if (code != 2) {
                throw null;
            }
            return "REALTIME";
        }
        return "BASE";
    }

    /**
     * The value is shifted, then scaled, then offset: value 5, offset 1, scale 2 and base 10 give
     * 18.
     */
    public static float mapValue(float value, float offset, float scale, float base) {
        return ((value - offset) * scale) + base;
    }

    /**
     * Leading and trailing whitespace is removed, so "  rent " gives rent.
     */
    public static String getTrimmedText(TextInputEditText textInputEditText) {
        return textInputEditText.getText().toString().trim();
    }

    // Common concatenations
    public static String concatInt(String prefix, int val) {
        return prefix + val;
    }

    public static String concatIntAndString(String prefix, int val, String suffix) {
        return prefix + val + suffix;
    }

    public static String concatFragment(String prefix, Fragment act, String first) {
        return prefix + act + first;
    }

    public static String concat3(String prefix, String act, String first) {
        return prefix + act + first;
    }

    public static String concat4(String prefix, String act, String first, String second) {
        return prefix + act + first + second;
    }

    public static String concat5(String prefix, String act, String first, String second, String title) {
        return prefix + act + first + second + title;
    }

    /**
     * The builder's whole content is returned, not just the part appended here.
     */
    public static String appendLowerCase(String value, StringBuilder stringBuilder){
        stringBuilder.append(value.toLowerCase());
        return stringBuilder.toString();
    }

    public static StringBuilder newBuilderIntString(String prefix, int val, String suffix) {
        return new StringBuilder(prefix).append(val).append(suffix);
    }

    public static StringBuilder newBuilderIntStringInt(String prefix, int val, String suffix, int val1, String title) {
        return new StringBuilder(prefix).append(val).append(suffix).append(val1).append(title);
    }

    /**
     * Returns an iterator over one new DefaultExtension; any failure while creating it is rethrown
     * as ServiceConfigurationError, with the original as its cause.
     */
    public static java.util.Iterator loadServices() {
        try {
            return Arrays.asList(new Extension[]{new DefaultExtension()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * The Parcel is recycled once the binder is read, so the caller must not use it afterwards.
     */
    public static WrappedObject readBinderInterface(Parcel parcel){
        WrappedObject wrappedObject = WrappedObjectStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrappedObject;
    }

    public static void noOp() {}

    /**
     * The builder keeps what is appended, so repeated calls add up; the field shows the builder's
     * full content, and flag is passed as setText's filter argument.
     */
    public static void appendAndSetText(StringBuilder sb, String text, AutoCompleteTextView at, boolean flag) {
        sb.append(text);
        at.setText(sb.toString(), flag);
    }

    public static void appendAndSetInputText(StringBuilder sb, String text, TextInputEditText et) {
        sb.append(text);
        et.setText(sb.toString());
    }

    /**
     * The resource string is lowercased but sub is used as given, so a sub with capitals such as
     * Assistant never matches.
     */
    public static boolean resourceContainsLower(Activity act, int resId, String sub) {
        return act.getResources().getString(resId).toLowerCase().contains(sub);
    }

    public static String concatBuilder(String val, StringBuilder stringBuilder) {
        return val + stringBuilder;
    }

    /**
     * Follows the same pattern as loadServices, with a single DefaultPlugin.
     */
    public static Iterator loadProviders() {
        try {
            return Arrays.asList(new Plugin[]{new DefaultPlugin()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static String resultName(int code) {
        if (code == 1) return "OK";
        if (code == 2) return "BAD_CONFIG";
        return "null";
    }

    /**
     * Shares codes 1 and 2 with resultName and adds 3.
     */
    public static String statusName(int code) {
        if (code == 1) return "OK";
        if (code == 2) return "BAD_CONFIG";
        if (code == 3) return "AUTH_ERROR";
        return "null";
    }

    public static String changeTypeName(int code) {
        if (code == 1) return "NONE";
        if (code == 2) return "ADDING";
        if (code == 3) return "REMOVING";
        return "null";
    }
}
