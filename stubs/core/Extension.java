// Stand-in for a merged library's service-loader extension type.
package core;

public interface Extension {
}
