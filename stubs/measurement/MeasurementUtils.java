// Stand-in for measurement's utilities (merged library internal).
package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzad;

import java.util.HashMap;
import java.util.Map;

public class MeasurementUtils {
    public static HashMap bundleToMap(Bundle bundle, boolean nested) {
        HashMap map = new HashMap();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            map.put(key, nested && value instanceof Bundle ? bundleToMap((Bundle) value, true) : value);
        }
        return map;
    }

    public static ServiceCallback eventFromEes(zzad event) {
        Bundle bundle = new Bundle();
        if (event.params != null) {
            for (Object entry : event.params.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                Object value = e.getValue();
                if (value instanceof Long || value instanceof Integer) {
                    bundle.putLong((String) e.getKey(), ((Number) value).longValue());
                } else if (value instanceof Number) {
                    bundle.putDouble((String) e.getKey(), ((Number) value).doubleValue());
                } else if (value != null) {
                    bundle.putString((String) e.getKey(), value.toString());
                }
            }
        }
        return new ServiceCallback(event.zzb(), new EventParams(bundle), "app", event.timestamp);
    }
}
