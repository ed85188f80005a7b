// Stand-in for StatusBarUtil (not served here): colours the status bar, darkened by statusBarAlpha (0 = the colour as is).
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // Below Lollipop this stub does nothing, while StatusBarUtil still tints KitKat through a
        // translucent bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        float keep = 1 - statusBarAlpha / 255f;
        window.setStatusBarColor(Color.rgb(
                (int) (Color.red(color) * keep + 0.5),
                (int) (Color.green(color) * keep + 0.5),
                (int) (Color.blue(color) * keep + 0.5)));
    }
}
