/*
 * Robolectric tests of the delete-account flow in settings. Before each test the user "user-1" is
 * signed in through both FirebaseAuth and the loggedInKey flag, and one user_details document and
 * one history document are added. The delete button is then clicked, so every test starts with the
 * confirm dialog open. One test checks that only the exact, case-sensitive word "DELETE" enables
 * the confirm button. The other checks that confirming removes both cloud records, shows the
 * success toast and signs out.
 */
package app.document.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.app.legal.doc.gen.R;
import com.beldaNo.FirebaseDBHelper;
import com.beldaNo.model.UserData;
import com.database.entity.HistoryDetails;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lib.main.google.activity.MySettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import common.CreditStore;
import com.google.firebase.auth.FirebaseUser;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private CreditStore store;
    private FirebaseDBHelper helper;

    @Before
    public void signedInWithCloudRecords() throws Exception {
        HomeFragmentTest.storeConfig();
        FirebaseFirestore.clear();
        store = new CreditStore(RuntimeEnvironment.getApplication());
        // The screen is set up as signed in in both places, the FirebaseAuth user and the stored
        // flag; the deletion test expects both to be cleared.
        FirebaseAuth.getInstance().currentUser = new FirebaseUser("user-1");
        store.editor.putBoolean(store.loggedInKey, true).commit();
        MySettingsActivity settings = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        helper = FirebaseDBHelper.getInstance();
        UserData user = new UserData();
        user.uid = "user-1";
        user.name = "Ann";
        // The records are written after the activity is set up, but before the delete button is
        // clicked.
        helper.addUser("user-1", user);
        ArrayList<HistoryDetails> history = new ArrayList<>();
        history.add(new HistoryDetails());
        helper.addHistory(history, "user-1");
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fmContainerSetting);
        // The click opens the confirm dialog, which both tests fetch with
        // ShadowDialog.getLatestDialog.
        fragment.rootView.findViewById(R.id.btnDeleteAccount).performClick();
    }

    /**
     * The two collections are keyed differently: user_details by "uid", history by
     * "user_cloud_id". Both are filtered to "user-1".
     */
    private int count(String collection) {
        return helper.db.collection(collection).withValueIn("user-1", collection.equals("user_details") ? "uid" : "user_cloud_id").get().getResult().getDocuments().size();
    }

    @Test
    public void onlyTheWordDeleteEnablesConfirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText word = dialog.findViewById(R.id.edtDeleteConfirm);
        Button confirm = dialog.findViewById(R.id.btnDeleteConfirm);
        assertFalse(confirm.isEnabled());
        word.setText("delete");
        // The lowercase "delete" does not enable the button, so the match is case-sensitive.
        assertFalse(confirm.isEnabled());
        word.setText("DELETE");
        assertTrue(confirm.isEnabled());
    }

    @Test
    public void deletionRemovesCloudRecordsAndSignsOut() {
        // A starting count of one in each collection makes the zero counts after deletion
        // meaningful.
        assertEquals(1, count("user_details"));
        assertEquals(1, count("history"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtDeleteConfirm)).setText("DELETE");
        dialog.findViewById(R.id.btnDeleteConfirm).performClick();
        // The looper is idled so that the callbacks of the deletion have run before the counts,
        // the toast and the sign-in state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count("user_details"));
        assertEquals(0, count("history"));
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(store.isLoggedIn());
        assertNull(FirebaseAuth.getInstance().currentUser);
    }
}
