package dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.app.legal.doc.gen.R;
import com.lib.main.google.activity.assistant.AIAssistantActivity;

/**
 * Asks about the item that was tapped in the view-all grid: its button opens the assistant chat on
 * that topic, as the template list's assistant branch does.
 */
public class AskAboutDialog extends DialogFragment {
    public int id;
    public int position;

    public AskAboutDialog(int id, int position) {
        this.id = id;
        this.position = position;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getResources().getStringArray(R.array.home_ask_about_item_titles)[position];
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.label_ask_about).setMessage(title)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(requireActivity(), AIAssistantActivity.class);
                    if (id > 0) {
                        intent.putExtra("templateId", id);
                    }
                    intent.putExtra("topic", title);
                    startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, null).create();
    }
}
