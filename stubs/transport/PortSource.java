// Stand-in for a merged HTTP library's default-port lookup (merged library internal).
package transport;

public interface PortSource {
    int getPort();
}
