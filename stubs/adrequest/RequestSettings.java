// Stand-in for the Mobile Ads SDK's RequestConfiguration (merged library internal).
package adrequest;

public class RequestSettings {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
