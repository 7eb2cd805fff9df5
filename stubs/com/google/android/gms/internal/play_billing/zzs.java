// Stand-in for the Play Store's in-app billing service interface (served here by billing.LocalPlayService).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzs {
    /** Buy intent. */
    Bundle zzg(int apiVersion, String packageName, String sku, String type, String payload, Bundle extras) throws RemoteException;

    /** Purchase history, one page. */
    Bundle zzh(int apiVersion, String packageName, String type, String token, Bundle extras) throws RemoteException;

    /** Owned purchases, one page (no extra params). */
    Bundle zzi(int apiVersion, String packageName, String type, String token) throws RemoteException;

    /** Owned purchases, one page. */
    Bundle zzj(int apiVersion, String packageName, String type, String token, Bundle extras) throws RemoteException;

    /** Product details of the ids in ITEM_ID_LIST. */
    Bundle zzl(int apiVersion, String packageName, String type, Bundle items, Bundle extras) throws RemoteException;
}
