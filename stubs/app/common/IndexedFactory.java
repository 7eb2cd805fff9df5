// Stand-in for a merged library's indexed factory (merged library internal).
package app.common;

public class IndexedFactory {
    public IndexedFactory(int index) {
    }
}
