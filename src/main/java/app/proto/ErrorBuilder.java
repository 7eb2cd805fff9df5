/*
 * Builder for ErrorMessage messages that starts from ErrorMessage's shared default instance.
 */
package app.proto;

import app.protolite.MessageBuilderBase;
import app.protolite.MessageOrBuilder;

public final class ErrorBuilder
    extends MessageBuilderBase
    implements MessageOrBuilder {

    public ErrorBuilder() {
        super(ErrorMessage.getDefaultInstance());
    }
}
