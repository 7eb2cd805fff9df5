// Stand-in for appcompat's window-insets callback marker (merged library internal).
package widget;

public interface WindowInsetsAware {
}
