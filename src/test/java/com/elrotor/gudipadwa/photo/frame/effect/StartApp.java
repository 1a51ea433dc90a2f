package com.elrotor.gudipadwa.photo.frame.effect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: runs the app under Robolectric as Android would. It starts the launcher
 * activity from the manifest, follows the intent the splash starts, and saves a screenshot of each
 * screen under target/screenshots/. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher activity, as Android would on an app launch.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(intent);
        screenshot(splash, "1-splash");
        waitForFeed();
        // 2500 ms is past the splash delay, so the home intent has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Activity home = open(shadowOf(splash).getNextStartedActivity());
        screenshot(home, "2-home");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the AsyncTasks started so far, the more-apps loads among them, to finish. */
    static void waitForFeed() throws Exception {
        // SERIAL_EXECUTOR runs tasks one at a time in order. This marker finishes only after every
        // task queued before it, and get() blocks until then.
        FutureTask<Void> marker = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        marker.get();
        // Runs the results the tasks posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void screenshot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
