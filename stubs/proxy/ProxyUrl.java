// Stand-in for a merged HTTP library's proxy address (merged library internal).
package proxy;

public class ProxyUrl {
    public Scheme scheme;

    public enum Scheme {
        HTTPS, HTTP
    }
}
