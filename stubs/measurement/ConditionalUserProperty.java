// Stand-in for measurement's conditional user property (merged library internal).
package measurement;

public class ConditionalUserProperty {
    public UserProperty userProperty;
}
