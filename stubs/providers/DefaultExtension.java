// Stand-in for a merged library's default service-loader extension.
package providers;

public class DefaultExtension implements core.Extension {
    public DefaultExtension() {
    }
}
