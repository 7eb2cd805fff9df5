/*
 * Builder for Response messages that starts from Response's shared default instance.
 */
package app.proto;

import app.protolite.MessageBuilderBase;
import app.protolite.MessageOrBuilder;

public final class ResponseBuilder
    extends MessageBuilderBase
    implements MessageOrBuilder {

    public ResponseBuilder() {
        super(Response.getDefaultInstance());
    }
}
