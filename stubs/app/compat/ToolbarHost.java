// Stand-in for appcompat's ToolbarActionBar (merged library internal).
package app.compat;

public class ToolbarHost {
}
