/*
 * Read access to the values list, shared by ValueList and ValueListBuilder.
 */
package app.proto;

import app.protolite.MessageOrBuilder;

import java.util.List;

public interface ValueListOrBuilder
    extends MessageOrBuilder {
    public abstract List getValuesList();
}
