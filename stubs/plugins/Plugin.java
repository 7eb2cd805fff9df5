// Stand-in for a merged library's service-loader plugin type.
package plugins;

public interface Plugin {
}
