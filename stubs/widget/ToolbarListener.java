// Stand-in for appcompat's Toolbar.OnMenuItemClickListener marker (merged library internal).
package widget;

public interface ToolbarListener {
}
