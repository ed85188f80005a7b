/*
 * Runs the app's launcher activity under Robolectric with native graphics, as a run command rather
 * than a check. It resolves the launcher through the package manager, then starts and shows it. It
 * pauses for pending work, renders the window's decor view into a PNG and prints the texts
 * TestSupport finds in each window.
 */
package com.milarix.recruitandstudents;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: the start command (build/start.sh). Robolectric creates MyApp as Android does; this starts the
 * manifest's launcher activity, waits for the backend's answers, saves target/screen.png and prints the texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match, so if the package declares no launcher activity the list
        // is empty and this throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launcher activity: " + type.getName());
        Activity activity = Robolectric.buildActivity(type, main).setup().visible().get();
        // The condition is always false, so this acts as a fixed pause that lets the backend's
        // answers arrive before drawing.
        TestSupport.waitFor(3000, () -> false);
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so the decor view must have been
        // laid out with a size by this point.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen saved to " + out.getAbsolutePath());
        for (View window : TestSupport.windows()) {
            for (String text : TestSupport.texts(window)) {
                System.out.println("  " + text);
            }
        }
    }
}
