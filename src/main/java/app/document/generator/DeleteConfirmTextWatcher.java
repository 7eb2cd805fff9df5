/*
 * Enables the delete-account confirm button only while the watched text is exactly DELETE,
 * switching its background and text color to match the state.
 */
package app.document.generator;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatButton;

import com.app.legal.doc.gen.R;

public final class DeleteConfirmTextWatcher implements TextWatcher {
    public final AppCompatButton confirmButton;

    public DeleteConfirmTextWatcher(AppCompatButton button) {
        confirmButton = button;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The match is exact and case-sensitive, so "delete", "DELETE " with a trailing space and
        // an empty field all take the else branch, and the button is disabled again as soon as an
        // edit breaks the match.
        if ("DELETE".equals(charSequence.toString())) {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.bg_btn_rounded_background);
            confirmButton.setTextColor(Color.WHITE);
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.bg_btn_rounded_background_account_del_deactivate);
            confirmButton.setTextColor(Color.parseColor("#706E6E"));
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
