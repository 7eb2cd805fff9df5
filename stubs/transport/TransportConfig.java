// Stand-in for a merged transport library's configuration type (merged library internal).
package transport;

public class TransportConfig {
}
