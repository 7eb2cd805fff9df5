package com.database;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs background work under Robolectric: the work on its own thread, the callbacks on the main looper. */
public final class TaskRunner {
    /** Idles the main looper until {@code done} holds; fails after about ten seconds. */
    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.call()) throw new AssertionError("task did not finish");
    }

    public static void run(AsyncTask<Void, Void, Void> task) throws Exception {
        task.execute().get();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
