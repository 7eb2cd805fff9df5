/*
 * Builder for Config messages that starts from Config's shared default instance.
 */
package app.proto;

import app.protolite.MessageBuilderBase;
import app.protolite.MessageOrBuilder;

public final class ConfigBuilder
    extends MessageBuilderBase
    implements MessageOrBuilder {

    public ConfigBuilder() {
        super(Config.getDefaultInstance());
    }
}
