// Stand-in for a measurement library's app metadata.
package measurement;

public class AppMetadata {
    public String packageName;
    public String appId;
}
