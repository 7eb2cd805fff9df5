// Stand-in for the Mobile Ads SDK's IObjectWrapper (merged library internal).
package app.wrapper;

public interface WrappedObject {
}
