// Stand-in for a merged library's counter callback (merged library internal).
package transport;

public interface CounterListener {
    void increment();
}
