/*
 * Read-only view of a session's ready, logged-in and premium flags, plus its store, settings and
 * profile parts.
 */
package app.session;

import protolite.MessageAccessor;

public interface SessionState extends MessageAccessor {
    boolean isReady();
    boolean isLoggedIn();
    boolean isPremium();
    SessionStore getStore();
    SessionSettings getSettings();
    SessionProfile getProfile();
}
