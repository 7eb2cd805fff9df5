/*
 * A message builder seeded from the default SessionData instance that also acts as a
 * MessageAccessor.
 */
package app.session;

import protolite.MessageAccessor;
import protolite.MessageBuilder;

public final class DefaultSessionState extends MessageBuilder implements MessageAccessor {
    public DefaultSessionState() {
        super(SessionData.getDefaultInstance());
    }
}
