/*
 * Binds a ToolbarListener to its ToolbarHost; the class overrides nothing and only stores the
 * owner.
 */
package app.compat;

import widget.ToolbarListener;

public final class ToolbarCallback implements ToolbarListener {
    public final ToolbarHost owner;

    public ToolbarCallback(ToolbarHost owner) {
        this.owner = owner;
    }
}
