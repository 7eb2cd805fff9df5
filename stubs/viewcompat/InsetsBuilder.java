// Stand-in for androidx.core's WindowInsetsCompat.Builder (merged library internal).
package viewcompat;

public class InsetsBuilder {
    public final InsetsBuilderImpl impl;

    public InsetsBuilder(WindowInsetsData insets) {
        impl = new InsetsBuilderImpl(insets);
    }
}
