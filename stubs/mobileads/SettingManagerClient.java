// Stand-in for the Mobile Ads SDK's settings-manager binder client (merged library internal).
package mobileads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbrb;

public class SettingManagerClient {
    public SettingManagerClient(Context context) {
    }

    public void zzs(InitListenerStub listener) throws RemoteException {
    }

    public void zzo(zzbrb creator) throws RemoteException {
    }

    public void zzu(ConfigurationParcel parcel) throws RemoteException {
    }
}
