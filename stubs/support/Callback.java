// Stand-in for a merged library's callback marker (merged library internal).
package support;

public interface Callback {
}
