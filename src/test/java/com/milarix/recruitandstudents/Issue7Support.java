package com.milarix.recruitandstudents;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.milarix.recruitandstudents.ui.activity.MyReleaseActivity;
import com.milarix.recruitandstudents.ui.fragment.MyFragment;
import com.milarix.recruitandstudents.utils.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the issue 7 tests (home, search, jobs, courses, legal helper): posts made at the stand-in, taps. */
final class Issue7Support {
    private Issue7Support() {
    }

    /** A tag to tell this test's posts from everyone's. */
    static String nonce() {
        return Long.toString(System.nanoTime() % 100000000L, 36);
    }

    /** Posts the defaults and then the extra pairs (which win) to the stand-in; answers the new id. */
    private static String add(String action, String[] defaults, String... extra) throws IOException {
        String[] form = Arrays.copyOf(defaults, defaults.length + extra.length);
        System.arraycopy(extra, 0, form, defaults.length, extra.length);
        String answer = TestSupport.post(action, form);
        Matcher m = Pattern.compile("\"data\": \"(\\d+)\"").matcher(answer);
        if (!m.find()) {
            throw new AssertionError(answer);
        }
        return m.group(1);
    }

    /** A job posted by uid as ReleaseZPActivity sends it (普工, 日结, 五险, 北京市东城区); its id. */
    static String job(String uid, String title, String... extra) throws IOException {
        return add("add", new String[]{"uid", uid, "title", title, "class_type1", "1", "class_type2", "101",
                "js_class", "1", "f_time", "1", "min_money", "3000", "max_money", "5000", "min_age", "18", "max_age",
                "40", "content", "工作说明", "lx_name", "王经理", "lx_phone", "13700001111", "province", "1", "city",
                "101", "area", "10101", "address", "长安街1号", "wx", "1"}, extra);
    }

    /** A course posted by uid as ReleaseZSActivity sends it (专升本, 线下面授, 统一考试, 3000); its id. */
    static String course(String uid, String title, String... extra) throws IOException {
        return add("zs_add", new String[]{"uid", uid, "title", title, "class_type1", "1", "class_type2", "201",
                "sk_type", "1", "ks_type", "1", "money", "3000", "lx_phone", "13700002222", "kcjs", "课程介绍",
                "province", "1", "city", "101", "area", "10101"}, extra);
    }

    static String user() throws IOException {
        return TestSupport.newUser(TestSupport.newPhone(), "secret1");
    }

    /** A new user whose organisation verification (企业认证) under this name is approved; its uid. */
    static String organisation(String name) throws IOException {
        String uid = user();
        TestSupport.post("qy_rz", "uid", uid, "jg_name", name, "zz_number", "9111" + nonce(), "name", "李",
                "phone", "13700003333", "province", "1", "city", "101", "area", "10101", "address", "长安街1号",
                "website", "www.org.example", "zz_img", "http://www.app-server.example/uploads/zz.jpg");
        return uid;
    }

    /**
     * 我的 › 我的发布 from MainActivity, for a verified organisation that bought publishing from its balance (phones
     * beginning 1370 start with 500.00 at the stand-in, the tests' server-seed.json).
     */
    static MyReleaseActivity myPosts() throws IOException {
        String phone = "1370" + String.format("%07d", (System.nanoTime() / 1000) % 10000000L);
        String uid = TestSupport.newUser(phone, "secret1");
        TestSupport.post("qy_rz", "uid", uid, "jg_name", "机构" + nonce(), "zz_number", "9111" + nonce(), "name", "李",
                "phone", "13700003333", "province", "1", "city", "101", "area", "10101", "address", "长安街1号",
                "website", "www.org.example", "zz_img", "http://www.app-server.example/uploads/zz.jpg");
        TestSupport.post("opens", "uid", uid, "type", "2", "fb_vi_id", "4", "pay_type", "1");
        PreferenceHelper.putString("uid", uid);
        PreferenceHelper.putString("UserTel", phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        TestSupport.waitFor(() -> fragment(main, MyFragment.class) != null && fragment(main, MyFragment.class).getView() != null);
        fragment(main, MyFragment.class).getView().findViewById(R.id.ll_my_fb).performClick();
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return TestSupport.next(main);
    }

    static String get(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /** The activity that this one started last, which must be of that type, and its id extra. */
    static String started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("id");
    }

    static View screenOf(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        TestSupport.waitFor(100, () -> false);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View newest() {
        List<View> windows = TestSupport.windows();
        return windows.get(windows.size() - 1);
    }

    /** Lets the main looper's clock run on (layout passes, animations). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /** Runs a drawer's slide (it moves in computeScroll, which drawing calls; nothing draws here). */
    static void slide(View drawerLayout) {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawerLayout.computeScroll();
        }
    }

    /** Opens this field's picker as a user does (tapping it until the picker shows, which the app does once its
     * data has come), turns the columns so linked ones follow, confirms in that picker, not in another window that
     * shows 确定, and waits for the field to show the choice. */
    static void pick(View field, int... values) {
        List<NumberPicker> columns = new ArrayList<>();
        TestSupport.waitFor(() -> {
            for (View window : TestSupport.windows()) {
                collect(window, columns);
                if (!columns.isEmpty()) {
                    return true;
                }
            }
            field.performClick();
            return false;
        });
        View picker = columns.get(0).getRootView();
        List<String> chosen = new ArrayList<>();
        for (int i = 0; i < columns.size(); i++) {
            NumberPicker column = columns.get(i);
            if (i < values.length) {
                ReflectionHelpers.callInstanceMethod(column, "setValueInternal",
                        ClassParameter.from(int.class, values[i]), ClassParameter.from(boolean.class, true));
            }
            String text = column.getDisplayedValues()[column.getValue()];
            if (text.isEmpty()) {
                throw new AssertionError("the picker opened without its data: " + TestSupport.texts(picker));
            }
            chosen.add(text);
        }
        tap(picker, "确定");
        TestSupport.waitFor(() -> chosen.stream().allMatch(String.join("", TestSupport.texts(field))::contains));
    }

    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Taps what shows this text in the newest window that has one (a dialog such as the update prompt may
     * open over the screen at any time).
     */
    static void tap(String text) {
        List<View> windows = TestSupport.windows();
        for (int i = windows.size() - 1; i > 0; i--) {
            if (find(windows.get(i), text) != null) {
                tap(windows.get(i), text);
                return;
            }
        }
        tap(windows.get(0), text);
    }

    /** Taps what shows this text in scope: its list or grid row, else the view itself. */
    static void tap(View scope, String text) {
        View view = find(scope, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " in " + TestSupport.texts(scope));
        }
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            View parent = (View) row.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                TestSupport.waitFor(50, () -> false);
                return;
            }
            if (parent instanceof RecyclerView) {
                view = row;
                break;
            }
        }
        view.performClick();
        TestSupport.waitFor(50, () -> false);
    }

    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static boolean shows(View scope, String text) {
        return find(scope, text) != null;
    }

    static void assertShows(View scope, String... texts) {
        for (String text : texts) {
            if (find(scope, text) == null) {
                throw new AssertionError("no " + text + " in " + TestSupport.texts(scope));
            }
        }
    }

    /** Types the texts into the activity's fields: id, text, id, text... */
    static void fill(Activity activity, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /** Types into the field with this id of the newest window (a dialog's too). */
    static void type(int id, String text) {
        ((TextView) newest().findViewById(id)).setText(text);
    }
}
