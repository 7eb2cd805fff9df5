package com.database;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the database tasks under Robolectric: the work on its background thread, the callbacks on the main looper. */
public final class TaskRunner {
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) throw new AssertionError("task did not finish");
    }

    public static void run(AsyncTask<Void, Void, Void> task) throws Exception {
        task.execute().get();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
