package app.compat;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A plain dialog whose content the caller sets (the delete-account confirmation).
 */
public class ConfirmDialog extends AppCompatDialog {
    public ConfirmDialog(Context context) {
        super(context);
    }
}
