/*
 * Shows either the sign-in button or the account block, based on the stored signed-in flag, and
 * routes LoginHelper's sign-in result to FirebaseDBHelper and to the name and email views. Each
 * resume re-registers a DeleteResultCallback with the shared FirebaseDBHelper and, when signed in,
 * validates a blank UserData with mode 1; a fresh sign-in validates with mode 0. Account deletion
 * opens a ConfirmDialog whose confirm button starts disabled and grey; the button is handed to a
 * DeleteConfirmTextWatcher on the text field and to DeleteAccountClickListener. signOut clears the
 * stored flags and the Firebase Auth user, then swaps the views back.
 */
package app.document.generator;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.app.legal.doc.gen.R;
import com.beldaNo.FirebaseDBHelper;
import com.beldaNo.model.UserData;
import com.google.firebase.auth.FirebaseAuth;

import app.compat.ConfirmDialog;
import common.CreditStore;
import login.LoginCallback;
import login.LoginHelper;

/**
 * The account section of the settings: sign in, the signed-in name and email, and account
 * deletion behind a dialog that asks for the word DELETE.
 */
public class SettingsFragment extends Fragment implements LoginCallback, View.OnClickListener {
    /**
     * Kept as a field so the static showUserData can reach the name and email views after
     * onCreateView has run.
     */
    public View rootView;
    public View accountLayout;
    public View loginButton;
    public FirebaseDBHelper dbHelper;
    public LoginHelper loginHelper;
    /**
     * Read for the signed-in flag in onCreateView and onResume, and written by signOut.
     */
    public CreditStore sessionPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_setting, container, false);
        sessionPrefs = new CreditStore(getActivity());
        dbHelper = FirebaseDBHelper.getInstance();
        loginHelper = new LoginHelper(getActivity(), this);
        accountLayout = rootView.findViewById(R.id.llAccount);
        loginButton = rootView.findViewById(R.id.btnSLogin);
        loginButton.setOnClickListener(this);
        rootView.findViewById(R.id.btnDeleteAccount).setOnClickListener(this);
        boolean signedIn = sessionPrefs.isLoggedIn();
        // The two views are always opposite: when signed in, the account block shows and the
        // button hides; otherwise the reverse.
        accountLayout.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        loginButton.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // FirebaseDBHelper has one callback slot: results go to this screen while it shows.
        dbHelper.initialize(getActivity(), new DeleteResultCallback(this));
        if (sessionPrefs.isLoggedIn()) {
            // Runs after initialize, so the validation result goes to the callback just set; mode
            // 1 with an empty UserData, unlike the mode 0 used after a fresh sign-in.
            dbHelper.validateUser(new UserData(), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed on with its request code only; LoginHelper never sees
        // the result code.
        loginHelper.handleResult(requestCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSLogin) {
            loginHelper.signIn(getActivity());
        } else if (view.getId() == R.id.btnDeleteAccount) {
            ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.setContentView(R.layout.dialog_delete_account);
            AppCompatButton confirm = dialog.findViewById(R.id.btnDeleteConfirm);
            // The confirm button starts disabled and greyed; the watcher added below receives the
            // same button.
            confirm.setEnabled(false);
            confirm.setBackgroundResource(R.drawable.bg_btn_rounded_background_account_del_deactivate);
            confirm.setTextColor(Color.parseColor("#706E6E"));
            ((AppCompatEditText) dialog.findViewById(R.id.edtDeleteConfirm))
                    .addTextChangedListener(new DeleteConfirmTextWatcher(confirm));
            // The listener keeps both this fragment and the dialog, so it can act on the account
            // and close the dialog.
            confirm.setOnClickListener(new DeleteAccountClickListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    public void onLoginFailure(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginSuccess(UserData userData) {
        // Mode 0 marks a fresh sign-in; the views are filled at once from the returned data,
        // without waiting for validation.
        dbHelper.validateUser(userData, 0);
        showUserData(this, userData);
    }

    /**
     * Static and takes the fragment as a parameter; it needs onCreateView to have run, because it
     * reads rootView and accountLayout.
     */
    public static void showUserData(SettingsFragment fragment, UserData userData) {
        ((TextView) fragment.rootView.findViewById(R.id.txtUserName)).setText(userData.name);
        ((TextView) fragment.rootView.findViewById(R.id.txtUserEmail)).setText(userData.email);
        fragment.accountLayout.setVisibility(View.VISIBLE);
        fragment.loginButton.setVisibility(View.GONE);
    }

    /** Signs out of the app and of Firebase Auth; history is uploaded again at the next sign-in. */
    public void signOut() {
        // Both flags go in one commit, which writes them before returning.
        sessionPrefs.editor.putBoolean(sessionPrefs.loggedInKey, false)
                .putBoolean(sessionPrefs.historySyncedKey, false).commit();
        FirebaseAuth.getInstance().currentUser = null;
        accountLayout.setVisibility(View.GONE);
        loginButton.setVisibility(View.VISIBLE);
    }
}
