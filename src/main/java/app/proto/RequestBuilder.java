/*
 * Builder for Request messages that starts from Request's shared default instance.
 */
package app.proto;

import app.protolite.MessageBuilderBase;
import app.protolite.MessageOrBuilder;

public final class RequestBuilder
    extends MessageBuilderBase
    implements MessageOrBuilder {

    public RequestBuilder() {
        super(Request.getDefaultInstance());
    }
}
