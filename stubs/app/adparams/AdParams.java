// Stand-in for the Mobile Ads SDK's signal parameters (merged library internal).
package app.adparams;

public class AdParams {
}
