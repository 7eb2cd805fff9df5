// Stand-in for a measurement library's config: per-app event evaluators and flag values (defaults unless set).
package measurement;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    public final Map evaluators = new HashMap();
    public final Map<String, Boolean> values = new HashMap<>();

    public boolean hasEesConfig(String packageName) {
        return evaluators.containsKey(packageName);
    }

    public boolean isEnabled(String appId, Flags flag) {
        return values.getOrDefault(flag.name, flag.defaultValue);
    }
}
