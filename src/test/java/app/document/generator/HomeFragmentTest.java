/*
 * Robolectric tests of the dashboard cards, plus helpers that the other test classes reuse.
 * storeConfig copies the bundled JSON asset named by rc_cmn_key into CreditStore under
 * configDataKey. dashboard does this before building MainActivity, then drains every intent
 * started at launch. tap lays out a list, clicks one row and returns the intent that the click
 * starts. Each test then checks the target screen and the extras.
 */
package app.document.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.app.legal.doc.gen.R;
import com.lib.main.google.activity.AIGenActivity;
import com.lib.main.google.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import common.CreditStore;
import util.AppDataUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    static void storeConfig() {
        Context context = RuntimeEnvironment.getApplication();
        CreditStore store = new CreditStore(context);
        // readString returns null when the asset cannot be read, and in that case null is what
        // gets stored.
        store.editor.putString(store.configDataKey, AppDataUtil.readString(context, context.getString(R.string.rc_cmn_key))).commit();
    }

    /**
     * The config is written before the activity is built, because the screens read it while they
     * start.
     */
    static MainActivity dashboard() throws Exception {
        storeConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens opened at start are not part of these tests
        }
        return main;
    }

    /**
     * The layout pass is needed before a view holder exists to click. The looper is idled
     * afterwards so that any work the click posts runs before the started intent is read.
     */
    static Intent tap(MainActivity main, int listId, int position) {
        RecyclerView list = main.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void headerCardOpensCreateScreen() throws Exception {
        MainActivity main = dashboard();
        Intent intent = tap(main, R.id.rvHeaders, 0);
        assertEquals(AIGenActivity.class.getName(), intent.getComponent().getClassName());
        // A header card opens the create screen with no "type" extra.
        assertFalse(intent.hasExtra("type"));
    }

    @Test
    public void templateOpensCreateScreenForItsKind() throws Exception {
        MainActivity main = dashboard();
        // The third template, at position 2, must pass its topic and a templateId of 3.
        Intent intent = tap(main, R.id.rvTemplates, 2);
        assertEquals(AIGenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Lease Agreement", intent.getStringExtra("topic"));
        assertEquals(3, intent.getIntExtra("templateId", 0));
    }
}
