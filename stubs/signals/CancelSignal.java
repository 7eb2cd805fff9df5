// Stand-in for androidx.core's CancellationSignal listener (merged library internal).
package signals;

public interface CancelSignal {
    void cancel();
}
