// Stand-in for a merged library's shared default value (merged library internal).
package shared;

public final class SharedDefaults {
    public static final Object DEFAULT = new Object();
}
