// Stand-in for measurement's service interface (merged library internal).
package measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface MeasurementServiceApi {
    String getAppInstanceId(AppMetadata app) throws RemoteException;

    void setDefaultEventParameters(Bundle params, AppMetadata app) throws RemoteException;
}
