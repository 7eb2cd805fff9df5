package app.document.generator;

import android.view.View;

import app.compat.ConfirmDialog;

/**
 * This is the confirm button of the delete-account dialog. The signed-in user stays until the
 * last delete step signs out, because every step reads it.
 */
public final class DeleteAccountClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;
    public final ConfirmDialog dialog;

    public DeleteAccountClickListener(SettingsFragment fragment, ConfirmDialog confirmDialog) {
        settingsFragment = fragment;
        dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        settingsFragment.accountLayout.setVisibility(View.GONE);
        settingsFragment.dbHelper.deleteUser();
    }
}
