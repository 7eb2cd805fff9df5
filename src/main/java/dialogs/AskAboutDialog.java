package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.app.legal.doc.gen.R;

/**
 * Shows the ask-about item that was tapped in the view-all grid.
 */
public class AskAboutDialog extends DialogFragment {
    public int position;

    public AskAboutDialog(int id, int position) {
        this.position = position;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getResources().getStringArray(R.array.home_ask_about_item_titles)[position];
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.label_ask_about).setMessage(title)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
