// Stand-in for a protobuf-lite session sub-message type (merged library internal).
package app.session;

public class SessionStore {
}
