// Stand-in for the Mobile Ads SDK's settings-manager binder client (merged library internal): records what it is given.
package mobileads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbrb;

public class SettingManagerClient {
    public final Context context;
    public InitListenerStub initListener;
    public zzbrb adapterCreator;
    public ConfigurationParcel configuration;

    public SettingManagerClient(Context context) {
        this.context = context;
    }

    public void zzs(InitListenerStub listener) throws RemoteException {
        initListener = listener;
    }

    public void zzo(zzbrb creator) throws RemoteException {
        adapterCreator = creator;
    }

    public void zzu(ConfigurationParcel parcel) throws RemoteException {
        configuration = parcel;
    }
}
