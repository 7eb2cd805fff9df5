// Stand-in for appcompat's ActionBarDrawerToggle.Delegate (merged library internal).
package widget;

public interface DecorCallback {
}
