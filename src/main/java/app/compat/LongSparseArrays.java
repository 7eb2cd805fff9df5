/*
 * Static wrapper that empties a LongSparseArray by calling clear.
 */
package app.compat;

import android.util.LongSparseArray;

public abstract class LongSparseArrays {
    public static void clearArray(LongSparseArray longSparseArray) {
        longSparseArray.clear();
    }
}
