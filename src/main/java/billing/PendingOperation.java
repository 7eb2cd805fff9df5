/*
 * Plain mutable holder for the state of one operation. Its fields are public, have no defaults
 * beyond Java's, and carry no logic.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzai;

import java.util.ArrayList;

import flow.UpdateParams;

public final class PendingOperation {
    public boolean isActive;
    public String skuType;
    public UpdateParams listener;
    public boolean isCached;
    public zzai result;
    public String token;
    public ArrayList items;

    public PendingOperation() {
    }
}
