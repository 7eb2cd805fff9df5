// Stand-in for the Mobile Ads SDK's AdRequest (merged library internal).
package app.ads;

public class AdLoadRequest {
    public Object requestData;
}
