// Stand-in for androidx.core's Consumer of a callable's result (merged library internal).
package consumers;

public interface ResultCallback {
    void onResult(Object result);
}
