// Stand-in for measurement's user property (merged library internal).
package measurement;

public class UserProperty {
    public String name;
    public Object value;

    public Object getValue() {
        return value;
    }
}
