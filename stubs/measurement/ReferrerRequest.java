// Stand-in for measurement's install-referrer request (merged library internal).
package measurement;

public class ReferrerRequest {
    public ReferrerReader reader;
    public String packageName;
}
