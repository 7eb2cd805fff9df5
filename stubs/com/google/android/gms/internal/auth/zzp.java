// Stand-in for play-services-auth's account service interface (merged library internal).
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;

public interface zzp {
    void zzd(zzx callback, zzbw item);

    void zze(zzz callback, c7.b_2 request);

    void zzf(zzw callback, Account account, String scope, Bundle extras);

    void zzg(zzaa callback, Account account);

    void zzh(zzy callback, String key);
}
