// Stand-in for a merged library's remote connection configuration type.
package app.remote;

public class ConnectionConfig {
}
