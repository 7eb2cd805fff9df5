// Stand-in for a merged library's indexed factory (merged library internal).
package app.common;

public class IndexedFactory {
    public final int index;

    public IndexedFactory(int index) {
        this.index = index;
    }
}
