package com.milarix.recruitandstudents;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.WindowManagerGlobal;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: waiting for the backend stand-in's answers, and reading its log. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (the answers come back on OkHttp's threads). */
    public static boolean waitFor(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    public static void waitFor(BooleanSupplier condition) {
        if (!waitFor(15000, condition)) {
            throw new AssertionError("timed out");
        }
    }

    /** The root views of every window on screen, the activity's and its dialogs'. */
    public static List<View> windows() {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return new ArrayList<>(views);
    }

    /** The texts shown in a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The last SMS code the backend stand-in logged for this phone. */
    public static String smsCode(String phone) throws IOException {
        String log = new String(Files.readAllBytes(Paths.get(System.getProperty("server.log"))), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("SMS phone=" + phone + " code=(\\d+)").matcher(log);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }
}
