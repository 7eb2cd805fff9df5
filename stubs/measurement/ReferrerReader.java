// Stand-in for measurement's install-referrer reader (merged library internal).
package measurement;

public class ReferrerReader {
    public ServiceHost host;
}
