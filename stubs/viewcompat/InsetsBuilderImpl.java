// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl (merged library internal).
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

import graphics.InsetValues;

public class InsetsBuilderImpl {
    final WindowInsetsCompat.Builder builder;

    public InsetsBuilderImpl(WindowInsetsData insets) {
        builder = new WindowInsetsCompat.Builder(insets.insets);
    }

    public void setSystemWindowInsets(InsetValues values) {
        builder.setSystemWindowInsets(values.insets);
    }

    public WindowInsetsData build() {
        return new WindowInsetsData(builder.build());
    }
}
