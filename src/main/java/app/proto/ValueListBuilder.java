/*
 * Builder for ValueList that starts from the default instance.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

import app.protolite.MessageBuilderBase;

public final class ValueListBuilder
    extends MessageBuilderBase
    implements ValueListOrBuilder {
    public ValueListBuilder() {
        super(ValueList.getDefaultInstance());
    }

    @Override
    public final List getValuesList() {
        // Wraps the message's live list in an unmodifiable view, so callers cannot change it
        // through this method.
        return Collections.unmodifiableList(((ValueList) instance).getValuesList());
    }
}
