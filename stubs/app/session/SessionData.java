// Stand-in for a protobuf-lite session message (merged library internal).
package app.session;

public final class SessionData {
    static final SessionData DEFAULT_INSTANCE = new SessionData();

    public static SessionData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
