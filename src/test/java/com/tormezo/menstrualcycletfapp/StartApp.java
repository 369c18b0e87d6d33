package com.tormezo.menstrualcycletfapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormezo.menstrualcycletfapp.ui.SplashScreenActivity;
import com.tormezo.menstrualcycletfapp.ui.home.ReturningUser;
import com.tormezo.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): creates the manifest's application, launches the launcher
 * activity, lets its timers run and follows each activity it starts, printing every screen it
 * reaches with its visible text and writing a PNG of it under target/screens/. The stand-in server
 * runs alongside. -Dstart.screens=N bounds how many screens are followed. By default the user is
 * new (the onboarding starts); -Dstart.user=returning first stores a user as the onboarding saves
 * one, so the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server is started before the app launches so the requests made while the first
        // screens open get answers; the finally block stops it even when a screen fails.
        AppServer server = AppServer.start(AppServer.DEFAULT_PORT);
        try {
            // The splash counts as screen 1, so the default of 8 follows at most 7 further
            // activities.
            int screens = Integer.getInteger("start.screens", 8);
            // This must run before the launch so the splash already finds a stored user.
            if ("returning".equals(System.getProperty("start.user"))) ReturningUser.create(28, 3);
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity current = launch(SplashScreenActivity.class, intent);
            int shown = 1;
            show(shown, current);
            // The loop ends at the screen limit or as soon as follow returns null.
            for (int n = 2; n <= screens && (current = follow(current)) != null; n++) {
                // Two seconds of looper time let the new screen's posted work and layout settle
                // before it is printed.
                ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
                // An activity that finished in onCreate is followed but not shown, so screen
                // numbers stay without gaps even when n runs ahead of shown.
                if (!current.isFinishing()) show(++shown, current);
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the activity's timers run until it starts another activity, and launches that one (null if none). */
    public static Activity follow(Activity current) throws ClassNotFoundException {
        Intent next = null;
        // At most 20 ticks of 500 ms, which is 10 seconds of looper time, before this gives up.
        for (int tick = 0; tick < 20 && next == null; tick++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            next = shadowOf(current).getNextStartedActivity();
        }
        // An intent without an explicit component cannot be launched by class, so it ends the walk
        // like no intent at all.
        if (next == null || next.getComponent() == null) return null;
        return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Launches as the framework does: an activity that finishes in onCreate is neither started nor resumed. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        // Skipping the later lifecycle steps keeps a finishing activity from being drawn or
        // resumed.
        if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
        return controller.get();
    }

    /** The view a screen's binding holds under the given field name. */
    public static View bound(Activity activity, String name) throws ReflectiveOperationException {
        Class<?> type = activity.getClass();
        while (Arrays.stream(type.getDeclaredFields()).noneMatch(f -> f.getName().equals("binding"))) type = type.getSuperclass();
        Field field = type.getDeclaredField("binding");
        field.setAccessible(true);
        Object binding = field.get(activity);
        return (View) binding.getClass().getField(name).get(binding);
    }

    private static void show(int n, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("== screen " + n + ": " + activity.getClass().getSimpleName() + "\n" + text);
        // Before the first layout the decor view is 0 by 0, and createBitmap rejects a zero size,
        // so a 1080 by 1920 canvas is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // An existing directory is fine, so the result is not checked.
        dir.mkdirs();
        // For example the first screen becomes "1-SplashScreenActivity.png". A rerun overwrites
        // the same names.
        File png = new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + png + ")");
    }

    private static void collectText(View view, StringBuilder text) {
        // A view that is not visible hides its whole subtree, so its children are never visited.
        if (view.getVisibility() != View.VISIBLE) return;
        // Subclasses such as Button and EditText match here too.
        if (view instanceof TextView) {
            CharSequence value = ((TextView) view).getText();
            // Empty texts are dropped. The three-space indent lines the text up under the screen
            // header.
            if (value != null && value.length() > 0) text.append("   ").append(value).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), text);
        }
    }
}
