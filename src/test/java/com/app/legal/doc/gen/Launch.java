/*
 * Walks through the app's screens under Robolectric. It finds the launcher by scanning the
 * manifest text with a regular expression and points the app.api.url property at a local AiServer.
 * A stack of Screen entries stands for the back stack. Each turn idles the main looper and
 * captures the top activity once through show. It then starts the activity that was asked for, or
 * pops a finished one and hands its result to the caller, or counts a quiet turn. The run stops
 * after 30 screens, after five quiet turns in a row or when the stack is empty.
 */
package com.app.legal.doc.gen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.ai.AiServer;

/**
 * Starts the app as a person would: the manifest's MAIN/LAUNCHER activity under Robolectric, then every
 * screen that it opens in turn. Prints each screen's activity and visible texts and saves a PNG of it
 * under target/screens/. Run it with the README's start command; plain `mvn test` does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * Pairs a running activity's controller with the request code it was started with. The
     * launcher gets -1, and only a code of zero or more makes a finish deliver a result to the
     * screen below.
     */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    @Test
    public void start() throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")));
        // The pattern takes the android:name of an activity whose intent-filter has the MAIN
        // action as its first element, and it needs name to be the activity's first attribute. If
        // an activity lists another element first in its filter, it is not matched.
        Matcher m = Pattern.compile("<activity\\s+android:name=\"([^\"]+)\"[^>]*>\\s*<intent-filter>[^<]*"
                + "<action android:name=\"android.intent.action.MAIN\"").matcher(manifest);
        Assert.assertTrue("no launcher activity in the manifest", m.find());
        // asSubclass throws ClassCastException when the matched class is not an Activity, so a
        // wrong match ends the run at once.
        Class<? extends Activity> launcher = Class.forName(m.group(1)).asSubclass(Activity.class);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Port 0 lets the server take a free port. The port is read back and put in the property
        // before any activity is built.
        AiServer ai = AiServer.start(0);
        System.setProperty("app.api.url", "http://127.0.0.1:" + ai.port());
        Deque<Screen> stack = new ArrayDeque<>();
        stack.push(new Screen(Robolectric.buildActivity(launcher).setup(), -1));
        Activity shown = null;
        int count = 0;
        // Counts turns in a row in which nothing started, finished or changed on top.
        int quiet = 0;
        while (!stack.isEmpty() && count < 30 && quiet < 5) {
            // One simulated second runs delayed messages, the real sleep gives background threads
            // time to post their callbacks, and the second idle runs what they posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Screen top = stack.peek();
            Activity activity = top.controller.get();
            // An activity is captured the first time it is on top, unless it is already finishing.
            // A screen that finishes straight away is therefore never drawn.
            if (activity != shown && !activity.isFinishing()) {
                shown = activity;
                count++;
                show(activity, new File(dir, String.format("%02d-%s.png", count, activity.getClass().getSimpleName())));
            }
            // Robolectric records starts instead of performing them, and each call returns the
            // next recorded one. A negative request code is treated as a plain start.
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null) {
                quiet = 0;
                // An intent with no explicit component, such as a chooser, cannot be built here.
                // It is only printed, and the reset quiet count keeps the loop going.
                if (next.intent.getComponent() == null) {
                    System.out.println("-> outside the app: " + next.intent);
                    continue;
                }
                Class<? extends Activity> cls = Class.forName(next.intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // A screen that finished while starting a plain successor is torn down first, so
                // it does not stay on the stack. A screen that started another one for a result
                // stays underneath so it can receive it.
                if (activity.isFinishing() && next.requestCode < 0) {
                    stack.pop();
                    top.controller.pause().stop().destroy();
                }
                ActivityController<? extends Activity> started = Robolectric.buildActivity(cls, next.intent);
                if (next.requestCode >= 0) {
                    // Sets the caller so that getCallingActivity on the new screen names the
                    // activity that asked, as startActivityForResult does on a device.
                    shadowOf(started.get()).setCallingActivity(activity.getComponentName());
                }
                stack.push(new Screen(started.setup(), next.requestCode));
            } else if (activity.isFinishing()) {
                quiet = 0;
                stack.pop();
                top.controller.pause().stop().destroy();
                System.out.println("<- " + activity.getClass().getName() + " finished");
                if (top.requestCode >= 0 && !stack.isEmpty()) {
                    ShadowActivity result = shadowOf(activity);
                    shadowOf(stack.peek().controller.get()).receiveResult(
                            new Intent(activity, activity.getClass()), result.getResultCode(), result.getResultIntent());
                }
            } else if (activity != shown) {
                quiet = 0;
                shown = activity;
                count++;
                show(activity, new File(dir, String.format("%02d-%s.png", count, activity.getClass().getSimpleName())));
            } else {
                quiet++;
            }
        }
        ai.stop();
    }

    /**
     * Prints the activity name and every visible text, then draws the decor view into an ARGB_8888
     * bitmap and writes it as a PNG at quality 100. A decor with zero width or height is printed
     * but not drawn.
     */
    private static void show(Activity activity, File png) throws Exception {
        System.out.println("== " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   [saved " + png.getPath() + "]");
        }
    }

    /**
     * Walks the tree depth-first in child order. A view that is not shown is skipped together with
     * all its children. TextView subclasses such as buttons count, but empty texts do not.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
