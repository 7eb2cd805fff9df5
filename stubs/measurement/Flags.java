// Stand-in for a measurement library's feature flags: a name and a default value.
package measurement;

public class Flags {
    public static final Flags triggerUriFlag = new Flags("measurement.trigger_uris", false);
    public final String name;
    public final boolean defaultValue;

    public Flags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
