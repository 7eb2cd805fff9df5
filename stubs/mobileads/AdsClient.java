// Stand-in for the Mobile Ads SDK's client flag store (merged library internal): flags not set read as false.
package mobileads;

import java.util.HashMap;
import java.util.Map;

public class AdsClient {
    public static final AdsClient instance = new AdsClient();
    public final Flags flags = new Flags();

    public static class Flags {
        public final Map<Object, Boolean> values = new HashMap<>();

        public Object zza(Object key) {
            return values.getOrDefault(key, Boolean.FALSE);
        }
    }
}
