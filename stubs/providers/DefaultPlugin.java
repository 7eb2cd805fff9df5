// Stand-in for a merged library's default service-loader plugin.
package providers;

public class DefaultPlugin implements plugins.Plugin {
    public DefaultPlugin() {
    }
}
