/*
 * Drives the app's personal tab end to end under Robolectric, checking both what the screens show
 * and what the backend answers afterwards. Each test first makes users, jobs, courses,
 * applications and verifications straight at the backend through call() and its wrappers. It then
 * starts MainActivity on the fifth bottom tab and taps through the screens that tab launches.
 * user() sets the shared uid and login preferences, and myTab() then fills main and my, so most
 * tests call them in that order before open() or tap(my, ...). A temporary one-picture gallery is
 * made before each test and removed after it, for the photo-picking steps.
 */
package com.milarix.recruitandstudents;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milarix.recruitandstudents.Bean.ScreenClassBean;
import com.milarix.recruitandstudents.ui.activity.*;
import com.milarix.recruitandstudents.ui.adapter.MkAdapter;
import com.milarix.recruitandstudents.ui.adapter.ScreenClassAdapter;
import com.milarix.recruitandstudents.ui.fragment.*;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal area (我的, issue 9) from the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    /**
     * Directory holding the single PNG that photo picks use; made fresh for each test and deleted
     * with its contents afterwards.
     */
    private File gallery;
    /**
     * Id of the user the app is logged in as, which info() queries; each call to user() overwrites
     * it, so in tests that call user() twice the second user is the one operating the app.
     */
    private String uid;
    /**
     * Set by myTab(); open() and backToMyTab() work on it.
     */
    private MainActivity main;
    /**
     * Root view of MyFragment, found by myTab() once its user info has been shown.
     */
    private View my;

    /**
     * Runs before each test, so the gallery and the permissions exist before any activity is
     * started.
     */
    @Before
    public void galleryWithOnePicture() throws IOException {
        // Writes the key "first" into the preferences before any activity starts.
        PreferenceHelper.putString("first", "first");
        // Camera and storage are granted up front; the verification test denies the camera again
        // itself to reach the refusal path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A fresh temporary directory per test keeps one test's picture from leaking into another.
        gallery = Files.createTempDirectory("gallery").toFile();
        try (FileOutputStream out = new FileOutputStream(new File(gallery, "photo.png"))) {
            // An 8x8 ARGB bitmap compressed losslessly (quality 100) gives a small but valid PNG
            // file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The system property names the gallery directory; clearGallery() clears it again so later
        // tests don't see a deleted path.
        System.setProperty("galleryfinal.dir", gallery.getPath());
    }

    /**
     * Files are deleted before the directory because File.delete() fails on a directory that still
     * has entries.
     */
    @After
    public void clearGallery() {
        // Cleared first, so the property never points at a directory that is about to vanish.
        System.clearProperty("galleryfinal.dir");
        // listFiles() returns null only if the directory is gone, which setup rules out.
        for (File f : gallery.listFiles()) {
            f.delete();
        }
        gallery.delete();
    }

    /** Registers and logs in a new user; phones beginning 1370 start with 500.00 (the tests' server-seed.json). */
    private String user(boolean withBalance) throws IOException {
        // A phone with balance is "1370" plus seven digits: microseconds mod 10,000,000,
        // zero-padded with %07d. For example, 123 becomes "1370" + "0000123", which is eleven
        // digits.
        String phone = withBalance ? "1370" + String.format("%07d", (System.nanoTime() / 1000) % 10000000L)
                : TestSupport.newPhone();
        // Registers at the backend with a fixed password; phoneIsBoundWithAnSmsCode later logs in
        // with the same one.
        uid = TestSupport.newUser(phone, "secret1");
        // The app reads uid and UserTel from preferences, so these two writes make it act as this
        // user from its next screen on.
        PreferenceHelper.putString("uid", uid);
        PreferenceHelper.putString("UserTel", phone);
        return uid;
    }

    /** MainActivity with the 我的 tab shown and its u_info answered. */
    private void myTab() {
        main = Robolectric.setupActivity(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        // Waits both for the fragment's view to exist and for tv_my_rz to be non-empty; the label
        // filling in means the user-info answer has arrived, so later assertions read real values
        // rather than layout defaults.
        TestSupport.waitFor(() -> (my = fragmentView(main, MyFragment.class)) != null
                && text(my, R.id.tv_my_rz).length() > 0);
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    private static void tap(View root, int id) {
        // performClick() runs the listener at once; anything the listener posts only runs on
        // idle().
        root.findViewById(id).performClick();
        // Runs every task queued on the main looper, such as dialogs or UI updates that the click
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same as tap(View, int), searched from the activity's decor view so that views outside the
     * content layout are found too.
     */
    private static void tap(Activity activity, int id) {
        tap(screen(activity), id);
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, or NullPointerException if the id is
     * absent from this tree.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(screen(activity), id);
    }

    /** Taps a view of 我的 and starts the activity that it (maybe after an answer) starts. */
    private <T extends Activity> T open(int id) {
        // The activity class is taken from the assignment target; if the tap starts a different
        // activity the cast in the caller fails with ClassCastException.
        tap(my, id);
        return started(main);
    }

    /** The view of the first fragment of this class that the activity holds (null when none). */
    private static View fragmentView(FragmentActivity activity, Class<?> type) {
        // Only fragments added to the support manager are checked; a fragment whose view is not
        // created yet returns null, which myTab() treats as not ready.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** The rows of a list, laid out as on a screen. */
    private static List<View> rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<View> out = new ArrayList<>();
        // The count comes from the adapter's data rather than the child count, so a row the layout
        // failed to bind fails loudly instead of being skipped.
        for (int i = 0; i < data(list).size(); i++) {
            out.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return out;
    }

    /** The texts of the rows of a list, one string per row. */
    private static List<String> rowTexts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(root, id)) {
            // TestSupport.texts() gives the row's texts, joined with single spaces. A job row
            // therefore reads like "title 4000-6000 ...", which the prefix checks in the tests
            // rely on.
            out.add(String.join(" ", TestSupport.texts(row)));
        }
        return out;
    }

    /** The view in a tree that shows this text. */
    private static View find(View view, String text) {
        // Depth-first, parent before children; the first TextView whose whole text equals the
        // string wins, so a partial match does not count.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // A leaf view is not a ViewGroup, so the loop body never runs and the search ends with
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The items of a list (a swipe list wraps the app's adapter). */
    private static List<?> data(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Swipe lists wrap the app's adapter, and getData() is only on the inner BaseQuickAdapter,
        // so the wrapper is peeled off first.
        if (adapter instanceof SwipeAdapterWrapper) {
            adapter = ((SwipeAdapterWrapper) adapter).getOriginAdapter();
        }
        // Any other adapter type fails this cast with ClassCastException.
        return ((BaseQuickAdapter<?, ?>) adapter).getData();
    }

    /** Waits until the list has this many rows. */
    private static void waitRows(View root, int id, int count) {
        // Reads the adapter data rather than laid-out rows, so it also works while the list is not
        // yet laid out; count 0 waits for the list to empty.
        TestSupport.waitFor(() -> data(root.findViewById(id)).size() == count);
    }

    /** Swipes a row of a swipe list from right to left, as a finger would, until its menu is open. */
    private static void swipeLeft(View row) {
        // Events go to the list, not the row, because the list intercepts horizontal drags to open
        // the swipe menu.
        View list = (View) row.getParent();
        // Every event uses the same down time t; the event times grow so that velocity tracking
        // sees one continuous drag.
        long t = SystemClock.uptimeMillis();
        // The vertical centre of the row, so every event lands inside this row and not its
        // neighbours.
        float y = row.getTop() + row.getHeight() / 2f;
        // Down at x=1000, near the right edge of the 1080-pixel width that rows() lays the list
        // out at.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, y, 0));
        // 45 moves, from x=980 to x=100 in steps of 20, timed at t+1000-x: t+20 for the first and
        // t+900 for the last, about 20 ms apart.
        for (int x = 980; x >= 100; x -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Releases at x=100 one second after the down, ending the drag well past the menu's width.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, y, 0));
        // Fifty steps of 20 ms replay one second of frames, so the settle animation that runs
        // after the release can finish.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // computeScroll() advances the row's scroller for each step; idling the clock alone
            // would not move the row.
            row.computeScroll();
        }
    }

    /** A course posted at the stand-in; answers its id. */
    private static String course(String uid, String title) {
        // class_type2 "201" and kcjs are fixed, so only the title tells one test's course from
        // another's; callers add the uid to keep titles unique.
        return call("zs_add", "uid", uid, "title", title, "class_type1", "1", "class_type2", "201", "sk_type", "1",
                "ks_type", "1", "money", "5200", "lx_phone", "01087654321", "kcjs", "周末授课", "province", "1",
                "city", "101", "area", "10101").get("data").getAsString();
    }

    /** A reward claim (领奖) on a job, made at the stand-in as RecruitDetailActivity makes it; answers its id. */
    private static String apply(String uid, String jobId) {
        // The claim date and branch are fixed; only the job id and the claimant vary.
        return call("sq_reward", "uid", uid, "zp_id", jobId, "sq_time", "2024-03-01", "branch_name", "生产部")
                .get("data").getAsString();
    }

    /** Taps the entry at this position of a grid or list of the platform's. */
    private static void tapItem(View root, int id, int position) {
        ((AbsListView) root.findViewById(id)).performItemClick(item(root, id, position), position, position);
        // The adapter view built by item() is handed to performItemClick, and idle() runs whatever
        // the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Position 0 is the first tab of the screen's tab_top; changing tabs brings the other
     * fragment's list in, which the tests then read.
     */
    private static void selectTab(Activity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tab_top)).getTabAt(position).select();
        // Runs the tab-change tasks, so the newly shown fragment has started loading.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The entry at this position of a grid or list of the platform's, as its adapter makes it. */
    private static View item(View root, int id, int position) {
        AbsListView grid = root.findViewById(id);
        // A fresh view built by the adapter, not the one on screen; clicks still reach shared
        // listeners, and checkbox states reflect the adapter's data.
        return grid.getAdapter().getView(position, null, grid);
    }

    /** Starts the activity this one started (maybe after an answer). */
    private static <T extends Activity> T started(Activity from) {
        // Peeks without consuming, so TestSupport.next() can still take the same intent; waiting
        // lets an activity that starts only after a network answer be caught.
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return TestSupport.next(from);
    }

    /** An organisation verification made at the stand-in (approved at once, seed.json). */
    private static void verifyOrganisation(String uid, String name) {
        // The licence number is a fixed prefix plus the uid, so it differs for each user.
        call("qy_rz", "uid", uid, "jg_name", name, "zz_number", "91110000" + uid, "phone", "01012345678",
                "province", "1", "city", "101", "area", "10101", "zz_img", "http://www.app-server.example/zz.jpg");
    }

    /** A personal verification made at the stand-in. */
    private static void verifyPerson(String uid, String name) {
        // Every personal verification uses the same ID number;
        // receivedApplicationsAreAgreedRejectedAndAgreedTogether expects exactly this number on
        // its rows.
        call("my_rz", "uid", uid, "true_name", name, "sfz_number", "110101199001011234", "phone", "01012345678",
                "province", "1", "city", "101", "area", "10101", "sfz_zm", "http://www.app-server.example/a.jpg",
                "sfz_fm", "http://www.app-server.example/b.jpg");
    }

    /** A job with a reward (is_fl) posted at the stand-in; answers its id. */
    private static String job(String uid, String title) {
        // is_fl is "1" and the pay is 4000 to 6000; myPostsOpen... checks for "4000-6000" in the
        // posted job's row.
        return call("add", "uid", uid, "title", title, "class_type1", "1", "class_type2", "101", "js_class", "1",
                "f_time", "1", "min_money", "4000", "max_money", "6000", "min_age", "18", "max_age", "40",
                "content", "流水线作业", "lx_name", "王经理", "lx_phone", "13800000000", "province", "1", "city", "101",
                "area", "10101", "is_fl", "1").get("data").getAsString();
    }

    /** The page the stand-in serves at this address, as a WebView would fetch it. */
    private static String page(String url) throws IOException {
        // try-with-resources closes the response and its body even when reading fails; a new
        // client per call keeps no state between tests.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /** Picks the gallery's picture in the ActionSheet a tap showed, and waits for its upload. */
    private static void pickPhoto() {
        // Picks the gallery, which holds only the PNG made in setup.
        TestSupport.click("打开相册");
        // Returns once the upload-in-progress text no longer shows; it does not check whether the
        // upload succeeded.
        TestSupport.waitFor(() -> !TestSupport.shows("正在上传"));
    }

    /** Opens a picker once its options are loaded, and takes its first choice. */
    private static void pickFirst(Activity activity, int id) {
        // Ordered after text fields are typed in the tests, since it waits for the picker's
        // options and takes the first one.
        Issue7Support.pick(activity.findViewById(id));
    }

    /** Shows the 我的 tab again, as a user coming back to it does; it asks u_info again. */
    private void backToMyTab() {
        // Switching to tab 0 and back to 4 makes MyFragment show again, refreshing balance,
        // verification labels and membership text.
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        bar.selectTab(0);
        bar.selectTab(4);
    }

    /** An action of the stand-in, answered as JSON. */
    private static JsonObject call(String action, String... pairs) {
        try {
            // TestSupport.post() answers the raw body, which is parsed as one JSON object; a body
            // that is not an object throws IllegalStateException.
            return JsonParser.parseString(TestSupport.post(action, pairs)).getAsJsonObject();
        } catch (IOException e) {
            // Unchecked, so call() can be used inside the lambdas given to waitFor().
            throw new UncheckedIOException(e);
        }
    }

    private JsonObject info() {
        // The user's current record as the backend holds it, independent of what the screen shows.
        return call("u_info", "uid", uid).getAsJsonObject("data");
    }

    @Test
    public void profileShowsTheLabelsAndChangesAvatarAndNickname() throws Exception {
        user(true);
        myTab();
        // The default name is the label text plus the phone from its eighth character on; an
        // eleven-digit phone gives its last four digits.
        assertEquals("用户" + PreferenceHelper.getString("UserTel", "").substring(7), text(my, R.id.tv_user_name));
        // 500.00 is the starting balance for a phone beginning 1370, which user(true) builds.
        assertEquals("500.00", text(my, R.id.tv_yue));
        assertEquals("未认证个人,未认证企业", text(my, R.id.tv_my_rz));
        assertEquals("开通会员", text(my, R.id.tv_open_vip));
        assertEquals("开通发布", text(my, R.id.tv_open_fb));
        assertEquals(View.GONE, my.findViewById(R.id.tv_go_my_company).getVisibility());

        tap(my, R.id.civ_header);
        assertTrue(TestSupport.shows("拍照"));
        pickPhoto();
        // The avatar counts as changed once the backend's img points at an uploaded file, not at a
        // default picture.
        TestSupport.waitFor(() -> info().get("img").getAsString().contains("/uploads/"));

        tap(my, R.id.tv_user_name);
        assertTrue(TestSupport.shows("修改昵称"));
        // Confirming with an empty nickname must be refused with a toast and keep the dialog open,
        // which is why the field can then be filled in.
        TestSupport.click("确定");
        TestSupport.waitForToast("请输入昵称");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_nick)).setText("小明");
        TestSupport.click("确定");
        TestSupport.waitFor(() -> text(my, R.id.tv_user_name).equals("小明"));
        // After a good nickname the dialog has closed, and the backend holds the same name as the
        // screen.
        assertFalse(TestSupport.shows("修改昵称"));
        assertEquals("小明", info().get("nickname").getAsString());
    }

    @Test
    public void myPostsOpenOncePublishingIsBoughtAndListEditHideAndAddPosts() throws Exception {
        user(true);
        verifyOrganisation(uid, "阳光职校" + uid);
        String jobId = job(uid, "普工急招" + uid);
        myTab();
        // Publishing is not bought yet, so the tap only toasts and starts no activity.
        tap(my, R.id.ll_my_fb);
        TestSupport.waitForToast("您还未开通发布");
        assertNull(shadowOf(main).getNextStartedActivity());

        OpenFBActivity buy = open(R.id.tv_open_fb);
        TestSupport.waitFor(() -> text(buy, R.id.tv_dqye).equals("500.00"));
        assertEquals("未开通", text(buy, R.id.tv_dq_time));
        // Takes the first duration offered on the publishing screen before paying from the
        // balance.
        tapItem(screen(buy), R.id.mgv_time, 0);
        tap(buy, R.id.but_ye_open);
        TestSupport.waitForToast("开通成功");
        // The purchase screen closes itself after a successful purchase.
        assertTrue(buy.isFinishing());

        MyReleaseActivity posts = open(R.id.ll_my_fb);
        View jobs = fragmentView(posts, MyZPFragment.class);
        waitRows(jobs, R.id.rv_my_release, 1);
        assertTrue(rowTexts(jobs, R.id.rv_my_release).get(0).startsWith("普工急招" + uid + " 4000-6000"));
        // but_sj_xj toggles the job's shelf state; once taken down its label turns to the
        // put-on-shelf text.
        tap(rows(jobs, R.id.rv_my_release).get(0), R.id.but_sj_xj);
        TestSupport.waitFor(() -> text(rows(jobs, R.id.rv_my_release).get(0), R.id.but_sj_xj).equals("上架"));
        // A taken-down job no longer shows in the public job search.
        assertFalse(TestSupport.post("all_zp", "title", "普工急招" + uid).contains("普工急招"));
        // Tapping the row itself opens ReleaseZPActivity for editing, with the job's id as zp_id.
        rows(jobs, R.id.rv_my_release).get(0).performClick();
        Intent edit = shadowOf(posts).getNextStartedActivity();
        assertEquals(ReleaseZPActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(jobId, edit.getStringExtra("zp_id"));

        selectTab(posts, 1);
        View courses = fragmentView(posts, MyZSFragment.class);
        // The course tab starts empty, because this user posted only a job.
        TestSupport.waitFor(() -> TestSupport.texts(courses).contains("暂无数据"));
        // The title bar's right button goes through MyFBActivity to the course form.
        tap(posts, R.id.tv_public_title_right);
        MyFBActivity choose = TestSupport.next(posts);
        tap(choose, R.id.but_zs_fb);
        ReleaseZSActivity release = TestSupport.next(choose);
        TestSupport.type(release, R.id.et_zy_name, "会计专升本");
        TestSupport.type(release, R.id.et_zsfy, "6800");
        TestSupport.type(release, R.id.et_lxfs, "01087654321");
        TestSupport.type(release, R.id.et_kcjs, "两年制周末班");
        // Each of the three pickers takes its first option, which the course form needs before it
        // posts.
        for (int picker : new int[]{R.id.tv_zs_fl, R.id.tv_zs_skfs, R.id.tv_zs_ksfs}) {
            pickFirst(release, picker);
        }
        tap(release, R.id.but_fb);
        TestSupport.waitForToast("发布成功");
        // The course list refills once the post succeeds, without the test refreshing it.
        waitRows(courses, R.id.rv_my_release, 1);
        assertTrue(rowTexts(courses, R.id.rv_my_release).get(0).startsWith("会计专升本 费用：6800"));
    }

    @Test
    public void sentApplicationsShowTheirStatusAndOneIsDeletedBySwiping() throws Exception {
        // The first user owns both jobs; the second user() call logs the app in as the applicant.
        String owner = user(false);
        verifyOrganisation(owner, "红星电子" + owner);
        String first = job(owner, "装配工" + owner);
        String second = job(owner, "质检员" + owner);
        user(false);
        apply(uid, first);
        // The second application is rejected by the owner (type "2") before the app opens, so the
        // two rows show different statuses.
        call("sq_status", "uid", owner, "id", apply(uid, second), "type", "2");
        myTab();
        MyApplyActivity applications = open(R.id.ll_my_sq);
        View sent = fragmentView(applications, MySendFragment.class);
        waitRows(sent, R.id.rv_my_rend, 2);
        List<String> rows = rowTexts(sent, R.id.rv_my_rend);
        // Newest first: the later, rejected application is row 0, and the untouched one is row 1.
        assertTrue(rows.toString(), rows.get(0).startsWith("质检员" + owner + " 已驳回 红星电子" + owner));
        assertTrue(rows.toString(), rows.get(1).startsWith("装配工" + owner + " 未处理 红星电子" + owner));

        // The untouched application is swiped open so that its delete action can be clicked.
        View row = rows(sent, R.id.rv_my_rend).get(1);
        swipeLeft(row);
        ((View) find(row, "删除").getParent()).performClick();
        // The list drops the deleted row, and the backend's h_sq list keeps one entry.
        waitRows(sent, R.id.rv_my_rend, 1);
        assertTrue(rowTexts(sent, R.id.rv_my_rend).get(0).startsWith("质检员"));
        assertEquals(1, call("h_sq", "uid", uid).getAsJsonArray("data").size());
    }

    @Test
    public void receivedApplicationsAreAgreedRejectedAndAgreedTogether() throws Exception {
        String owner = user(false);
        String jobId = job(owner, "仓管员" + owner);
        // Four new applicants, each verified so that their name and ID number show on the owner's
        // rows.
        for (String name : new String[]{"张三", "李四", "王五", "赵六"}) {
            String applicant = TestSupport.newUser(TestSupport.newPhone(), "secret1");
            verifyPerson(applicant, name);
            apply(applicant, jobId);
        }
        myTab();
        MyApplyActivity applications = open(R.id.ll_my_sq);
        selectTab(applications, 1);
        View received = fragmentView(applications, MyReceiveFragment.class);
        waitRows(received, R.id.rv_receive, 4);
        List<View> rows = rows(received, R.id.rv_receive);
        // Newest first, so row 0 is the last applicant, 赵六.
        assertEquals("仓管员" + owner, text(rows.get(0), R.id.tv_title));
        assertEquals("赵六", text(rows.get(0), R.id.tv_sqr));
        assertEquals("110101199001011234", text(rows.get(0), R.id.tv_idcard));
        // An unhandled application shows the ll_right action area.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.ll_right).getVisibility());

        // Agrees with row 0 alone, then rejects row 1 alone with but_qx.
        tap(rows.get(0), R.id.but_ty);
        TestSupport.waitFor(() -> text(rows(received, R.id.rv_receive).get(0), R.id.tv_zt).equals("已同意"));
        tap(rows(received, R.id.rv_receive).get(1), R.id.but_qx);
        TestSupport.waitFor(() -> text(rows(received, R.id.rv_receive).get(1), R.id.tv_zt).equals("已驳回"));
        // cb_qx ticks every row's checkbox; row 3 is checked to show the tick reached rows that
        // were never handled.
        tap(received, R.id.cb_qx);
        assertTrue(((CheckBox) rows(received, R.id.rv_receive).get(3).findViewById(R.id.cb_ty)).isChecked());
        // The fragment-level agree acts on ticked rows; rows 2 and 3 were unhandled and become
        // agreed.
        tap(received, R.id.but_ty);
        TestSupport.waitFor(() -> text(rows(received, R.id.rv_receive).get(2), R.id.tv_zt).equals("已同意")
                && text(rows(received, R.id.rv_receive).get(3), R.id.tv_zt).equals("已同意"));
        // A handled application hides its action area.
        assertEquals(View.GONE, rows(received, R.id.rv_receive).get(3).findViewById(R.id.ll_right).getVisibility());
        List<String> statuses = new ArrayList<>();
        call("sq", "uid", owner).getAsJsonArray("data").forEach(a -> statuses.add(a.getAsJsonObject().get("status").getAsString()));
        // Backend statuses in list order: "1" for each agreed row and "2" for the rejected one.
        assertEquals(Arrays.asList("1", "2", "1", "1"), statuses);
    }

    @Test
    public void favouritesListJobsAndCoursesOpenOneAndRemoveOneAfterItsConfirm() throws Exception {
        String owner = user(false);
        String jobId = job(owner, "叉车司机" + owner);
        course(owner, "电工证培训" + owner);
        String me = user(false);
        // Favourites are made at the backend, type "1" for a job and type "2" for a course.
        call("sc_add", "uid", me, "type", "1", "id", jobId, "status", "1");
        // The course id is found by searching all courses for the unique title.
        call("sc_add", "uid", me, "type", "2", "id", call("all_zs", "title", "电工证培训" + owner)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString(), "status", "1");
        myTab();
        MySCActivity favourites = open(R.id.ll_my_sc);
        View jobs = fragmentView(favourites, SCRecruitFragment.class);
        waitRows(jobs, R.id.rv_sc_zp, 1);
        assertEquals("叉车司机" + owner, text(rows(jobs, R.id.rv_sc_zp).get(0), R.id.tv_zp_title));
        selectTab(favourites, 1);
        View courses = fragmentView(favourites, SCStudentsFragment.class);
        waitRows(courses, R.id.rv_sc_zs, 1);
        assertTrue(rowTexts(courses, R.id.rv_sc_zs).get(0).startsWith("电工证培训" + owner));

        rows(jobs, R.id.rv_sc_zp).get(0).performClick();
        RecruitDetailActivity detail = TestSupport.next(favourites);
        // The detail screen gets the favourite job's id under the extra "id".
        assertEquals(jobId, detail.getIntent().getStringExtra("id"));
        TestSupport.waitFor(() -> TestSupport.texts(screen(detail)).contains("叉车司机" + owner));
        tap(detail, R.id.but_chat);
        MyNewsActivity chat = TestSupport.next(detail);
        String url = shadowOf((WebView) chat.findViewById(R.id.web_content)).getLastLoadedUrl();
        // The chat address ends with the viewer's uid and the owner's uid, in that order.
        assertTrue(url, url.endsWith("/Home/Chat/primsg/uid/" + me + "/to_uid/" + owner));
        // The page fetched from that address names the other user, so both ids reached the server.
        assertTrue(page(url).contains("to_uid " + owner));

        tap(rows(jobs, R.id.rv_sc_zp).get(0), R.id.iv_sc);
        // Removing a favourite asks first, and only confirming removes it.
        assertTrue(TestSupport.shows("确定取消收藏吗？"));
        TestSupport.click("确定");
        TestSupport.waitForToast("取消收藏成功");
        waitRows(jobs, R.id.rv_sc_zp, 0);
        assertEquals(0, call("sc_index", "uid", me, "type", "1").getAsJsonArray("data").size());
        // Only the job favourite went; the course favourite is still there.
        assertEquals(1, call("sc_index", "uid", me, "type", "2").getAsJsonArray("data").size());
    }

    @Test
    public void messagesOpenTheUsersChatList() throws Exception {
        user(false);
        myTab();
        MyNewsActivity news = open(R.id.ll_my_msg);
        String url = shadowOf((WebView) news.findViewById(R.id.web_content)).getLastLoadedUrl();
        // The message list is a web page addressed by the user's uid.
        assertEquals("https://www.app-host.example/Home/Chat/index/uid/" + uid, url);
        assertTrue(page(url).contains("消息列表"));
    }

    @Test
    public void personalAndOrganisationVerificationsArePrefilledCheckedAndSubmitted() throws Exception {
        user(false);
        String phone = PreferenceHelper.getString("UserTel", "");
        // Camera denied, so the verification screen's camera path must refuse.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        myTab();
        MyRZActivity choose = open(R.id.ll_my_rz);
        tap(choose, R.id.but_gr_rz);
        Gr_RZActivity person = TestSupport.next(choose);
        // Answers the permission request as if the user refused the first permission and allowed
        // the other two.
        person.onRequestPermissionsResult(0, shadowOf(person).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Cancels what the refused permission showed.
        TestSupport.click("取消");
        tap(person, R.id.iv_sfz_a);
        TestSupport.click("拍照");
        // Taking a photo without the camera permission only toasts.
        assertEquals("您还没开启拍照权限,请去设置中心开启", TestSupport.toast());
        // The phone field is prefilled from the user's phone.
        TestSupport.waitFor(() -> text(person, R.id.et_tel).equals(phone));
        tap(person, R.id.but_tj);
        // The form is checked field by field; the name is checked before the ID photos.
        assertEquals("请填写姓名", TestSupport.toast());
        TestSupport.type(person, R.id.et_name, "李雷");
        TestSupport.type(person, R.id.et_sfz, "110101199203041234");
        TestSupport.type(person, R.id.et_age, "32");
        pickFirst(person, R.id.tv_lx_address);
        // The first address choice fills in the province, city and district text.
        assertEquals("北京市北京市东城区", text(person, R.id.tv_lx_address));
        tap(person, R.id.but_tj);
        assertEquals("请上传身份证正面图片", TestSupport.toast());
        tap(person, R.id.iv_sfz_a);
        pickPhoto();
        tap(person, R.id.iv_sfz_b);
        pickPhoto();
        tap(person, R.id.but_tj);
        TestSupport.waitForToast("提交成功,请等待审核");
        assertTrue(person.isFinishing());
        // Both the submission and the photo uploads were sent over https.
        assertTrue(TestSupport.lastRequestCameBy("https", "my_rz {"));
        assertTrue(TestSupport.lastRequestCameBy("https", "upload_img {"));

        tap(choose, R.id.but_qy_rz);
        Qy_RZActivity organisation = TestSupport.next(choose);
        // The organisation form prefills the phone too.
        TestSupport.waitFor(() -> text(organisation, R.id.et_tel).equals(phone));
        TestSupport.type(organisation, R.id.et_jg_name, "育才培训学校" + uid);
        TestSupport.type(organisation, R.id.et_yyzzh, "91110105MA01" + uid);
        pickFirst(organisation, R.id.tv_lx_address);
        tap(organisation, R.id.but_tj);
        assertEquals("请上传营业执照图片", TestSupport.toast());
        tap(organisation, R.id.iv_yyzz);
        pickPhoto();
        tap(organisation, R.id.but_tj);
        // The organisation form finishes on success; no toast is awaited here.
        TestSupport.waitFor(organisation::isFinishing);

        backToMyTab();
        // After both verifications, the label shows both as done and the organisation-page link
        // appears.
        TestSupport.waitFor(() -> text(my, R.id.tv_my_rz).equals("个人认证,企业认证"));
        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_go_my_company).getVisibility());
        tap(choose, R.id.but_gr_rz);
        Gr_RZActivity again = TestSupport.next(choose);
        // Reopening the personal form prefills the submitted name and address.
        TestSupport.waitFor(() -> text(again, R.id.et_name).equals("李雷"));
        assertEquals("北京市北京市东城区", text(again, R.id.tv_lx_address));
        // The backend keeps the uploaded back-of-ID image.
        assertTrue(call("ug_info", "uid", uid).getAsJsonObject("data").getAsJsonObject("sfz_fm").get("url")
                .getAsString().contains("/uploads/"));
    }

    @Test
    public void membershipIsBoughtFromTheBalanceExtendedAndRefusedWhenTheBalanceIsTooSmall() throws Exception {
        user(true);
        myTab();
        tap(my, R.id.tv_open_vip);
        // Membership needs a personal verification first.
        TestSupport.waitForToast("请先完成个人认证");
        verifyPerson(uid, "韩梅梅");
        OpenVipActivity buy = open(R.id.tv_open_vip);
        View screen = screen(buy);
        TestSupport.waitFor(() -> text(screen, R.id.tv_dqye).equals("500.00"));
        assertEquals("未开通", text(screen, R.id.tv_dq_time));
        // Option 2 is twelve months for 298.00.
        assertEquals(Arrays.asList("12个月", "298.00元"), TestSupport.texts(item(screen, R.id.mgv_time, 2)));
        tap(buy, R.id.but_ye_open);
        // Paying without a chosen duration is refused with a toast.
        assertEquals("请选择开通时间", TestSupport.toast());
        tapItem(screen, R.id.mgv_time, 2);
        tap(buy, R.id.but_ye_open);
        TestSupport.waitForToast("开通成功");
        assertTrue(buy.isFinishing());

        OpenVipActivity again = open(R.id.tv_open_vip);
        View screen2 = screen(again);
        // 500.00 - 298.00 = 202.00 is left after the first purchase.
        TestSupport.waitFor(() -> text(screen2, R.id.tv_dqye).equals("202.00"));
        // Twelve months run 365 days from today.
        assertEquals(LocalDate.now().plusDays(365).toString(), text(screen2, R.id.tv_dq_time));
        tapItem(screen2, R.id.mgv_time, 2);
        tap(again, R.id.but_ye_open);
        // Another twelve months cost 298.00, more than the 202.00 left, so the screen stays open
        // for three seconds and the balance is unchanged.
        assertFalse(TestSupport.waitFor(3000, again::isFinishing));
        assertEquals("202.00", info().get("money").getAsString());
        tapItem(screen2, R.id.mgv_time, 0);
        tap(again, R.id.but_ye_open);
        // Option 0 fits the balance, so this purchase succeeds.
        TestSupport.waitFor(again::isFinishing);
        // It extends the end by 30 days: 365 + 30 = 395.
        assertEquals(LocalDate.now().plusDays(395).toString(),
                call("open", "uid", uid, "type", "1").getAsJsonObject("data").getAsJsonObject("info").get("end_time").getAsString());

        backToMyTab();
        TestSupport.waitFor(() -> text(my, R.id.tv_open_vip).equals("已开通会员"));
        // 202.00 - 30.00 = 172.00 remains after the one-month extension.
        assertEquals("172.00", text(my, R.id.tv_yue));
    }

    @Test
    public void anUnpaidUserBuysNothingAndCannotOpenMyPosts() throws Exception {
        user(false);
        verifyPerson(uid, "周强");
        myTab();
        // A user without a 1370 phone starts at 0.00.
        assertEquals("0.00", text(my, R.id.tv_yue));
        OpenVipActivity buy = open(R.id.tv_open_vip);
        View screen = screen(buy);
        TestSupport.waitFor(() -> text(screen, R.id.tv_dqye).equals("0.00"));
        tapItem(screen, R.id.mgv_time, 0);
        tap(buy, R.id.but_ye_open);
        // After all answers have come, the purchase screen is still open, and the backend shows no
        // money and no membership.
        TestSupport.waitForAnswers();
        assertFalse(buy.isFinishing());
        assertEquals("0.00", info().get("money").getAsString());
        assertEquals("0", info().get("is_member").getAsString());

        tap(my, R.id.ll_my_fb);
        TestSupport.waitForToast("您还未开通发布");
        // Publishing is not open for this user either.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void membershipPrivilegesAreCheckedSavedWithAnOrganisationAndPrefilled() throws Exception {
        // This user only provides the organisation that is searched for later.
        String org = user(false);
        verifyOrganisation(org, "启航教育" + org);
        user(true);
        verifyPerson(uid, "王芳");
        myTab();
        tap(my, R.id.ll_my_vip);
        // The privileges screen needs membership, which the next line buys straight at the
        // backend.
        TestSupport.waitForToast("您还未开通会员");
        call("opens", "uid", uid, "type", "1", "pay_type", "1", "fb_vi_id", "1");

        MyVipActivity vip = open(R.id.ll_my_vip);
        View screen = screen(vip);
        // Waits for all seven privilege options to load before editing.
        TestSupport.waitFor(() -> ((AbsListView) screen.findViewById(R.id.mgv_fl)).getAdapter().getCount() == 7);
        TestSupport.type(vip, R.id.et_dx_min, "6000");
        TestSupport.type(vip, R.id.et_dx_max, "5000");
        tap(vip, R.id.but_bc);
        // A minimum above the maximum (6000 > 5000) is refused on save.
        TestSupport.waitForToast("最低薪资不能高于最高薪资");
        TestSupport.type(vip, R.id.et_dx_max, "9000");
        // Ticks options 0 and 3, which the prefilled check at the end expects.
        tap(item(screen, R.id.mgv_fl, 0), R.id.cb_fl);
        tap(item(screen, R.id.mgv_fl, 3), R.id.cb_fl);
        pickFirst(vip, R.id.tv_qy);
        // Tapping the organisation name opens a search instead of typing.
        tap(vip, R.id.et_jg_name);
        SearchCompanyActivity search = TestSupport.next(vip);
        TestSupport.type(search, R.id.et_key_word, "启航");
        tap(search, R.id.but_do_ss);
        View results = screen(search);
        TestSupport.waitFor(() -> rowTexts(results, R.id.rv_company).contains("启航教育" + org));
        // Clicks the matching row by its index among the result texts, since other organisations
        // can match the keyword.
        rows(results, R.id.rv_company).get(rowTexts(results, R.id.rv_company).indexOf("启航教育" + org)).performClick();
        // Choosing a result closes the search and fills the name back in.
        assertTrue(search.isFinishing());
        assertEquals("启航教育" + org, text(screen, R.id.et_jg_name));
        tap(vip, R.id.but_add_jg);
        // The added organisation row shows its name and a delete action.
        assertEquals(Arrays.asList("启航教育" + org, "删除"), TestSupport.texts(item(screen, R.id.mlv_jg, 0)));
        tap(vip, R.id.but_bc);
        TestSupport.waitForToast("保存成功");
        assertTrue(vip.isFinishing());

        MyVipActivity again = open(R.id.ll_my_vip);
        View prefilled = screen(again);
        TestSupport.waitFor(() -> ((AbsListView) prefilled.findViewById(R.id.mgv_fl)).getAdapter().getCount() == 7);
        assertEquals("6000", text(prefilled, R.id.et_dx_min));
        assertEquals("9000", text(prefilled, R.id.et_dx_max));
        assertEquals("北京市北京市东城区", text(prefilled, R.id.tv_qy));
        // Exactly one organisation was saved.
        assertEquals(1, ((AbsListView) prefilled.findViewById(R.id.mlv_jg)).getAdapter().getCount());
        List<Boolean> ticked = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            ticked.add(((CheckBox) item(prefilled, R.id.mgv_fl, i).findViewById(R.id.cb_fl)).isChecked());
        }
        // Only options 0 and 3 are ticked after reopening.
        assertEquals(Arrays.asList(true, false, false, true, false, false, false), ticked);
    }

    @Test
    public void balanceRecordsRechargeAndWithdrawal() throws Exception {
        user(true);
        verifyPerson(uid, "刘洋");
        // One month of membership bought at the backend: 500.00 - 30.00 = 470.00.
        call("opens", "uid", uid, "type", "1", "pay_type", "1", "fb_vi_id", "1");
        myTab();
        assertEquals("470.00", text(my, R.id.tv_yue));

        RechargeActivity recharge = open(R.id.rl_cz);
        assertEquals("余额: 470.00元", text(recharge, R.id.tv_ye));
        tap(recharge, R.id.but_recharge);
        assertEquals("请输入充值金额", TestSupport.toast());
        TestSupport.type(recharge, R.id.et_czje, "100");
        tap(recharge, R.id.but_recharge);
        // The recharge is refused with a toast about the missing payment app.
        assertEquals("请先安装微信", TestSupport.toast());

        TXActivity withdraw = open(R.id.rl_tx);
        // The withdrawal amount is prefilled with the whole balance, 470.00.
        TestSupport.waitFor(() -> text(withdraw, R.id.et_txje).equals("470.00"));
        tap(withdraw, R.id.but_tx);
        assertEquals("请填写提现账户名", TestSupport.toast());
        TestSupport.type(withdraw, R.id.et_txzh, "刘洋");
        TestSupport.type(withdraw, R.id.et_tx_num, "6222020200112233445");
        TestSupport.type(withdraw, R.id.et_khzh, "工商银行东城支行");
        TestSupport.type(withdraw, R.id.et_tt, "刘洋");
        TestSupport.type(withdraw, R.id.et_txje, "1000");
        tap(withdraw, R.id.but_tx);
        // 1000 is more than the 470.00 balance, so it is refused.
        TestSupport.waitForToast("提现金额不能大于余额");
        TestSupport.type(withdraw, R.id.et_txje, "70");
        tap(withdraw, R.id.but_tx);
        TestSupport.waitForToast("提交提现申请成功");
        assertTrue(TestSupport.lastRequestCameBy("https", "tx {"));
        assertTrue(withdraw.isFinishing());

        BalanceListActivity records = open(R.id.rl_ye);
        View list = screen(records);
        waitRows(list, R.id.rv_balance, 2);
        List<String> rows = rowTexts(list, R.id.rv_balance);
        // Newest first: the withdrawal of 70.00, with a time stamp.
        assertTrue(rows.get(0), rows.get(0).matches("提现 \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d -70.00"));
        assertTrue(rows.get(1), rows.get(1).matches("开通会员（1个月） .* -30.00"));
        // 470.00 - 70.00 = 400.00.
        assertEquals("400.00", info().get("money").getAsString());
    }

    @Test
    public void organisationPageFromMyTabListsItsPostsAndAddsAlbumPhotos() throws Exception {
        user(false);
        verifyOrganisation(uid, "明德学堂" + uid);
        job(uid, "前台接待" + uid);
        course(uid, "少儿书法" + uid);
        myTab();
        RecruitHomePageActivity page = open(R.id.tv_go_my_company);
        // Opened from this tab, the page gets "my" as its "from" extra and shows
        // MyHpAlbumFragment.
        assertEquals("my", page.getIntent().getStringExtra("from"));
        View jobs = fragmentView(page, HpRecruitFragment.class);
        waitRows(jobs, R.id.rv_hp_recruit, 1);
        assertTrue(rowTexts(jobs, R.id.rv_hp_recruit).get(0).startsWith("前台接待" + uid));
        selectTab(page, 1);
        View courses = fragmentView(page, HpStudentFragment.class);
        waitRows(courses, R.id.rv_hp_students, 1);
        assertTrue(rowTexts(courses, R.id.rv_hp_students).get(0).startsWith("少儿书法" + uid));

        selectTab(page, 2);
        View album = fragmentView(page, MyHpAlbumFragment.class);
        // With no photos the album has one row, row 0, which the test taps to add a photo.
        waitRows(album, R.id.rv_my_album, 1);
        tap(rows(album, R.id.rv_my_album).get(0), R.id.iv_album);
        TestSupport.click("打开相册");
        TestSupport.waitForToast("添加成功");
        waitRows(album, R.id.rv_my_album, 2);
        // The upload request carried this user's uid.
        assertTrue(TestSupport.lastRequestCameBy("https", "up {\"uid\": \"" + uid + "\"}"));
        JsonArray photos = call("zy_index", "id", uid, "type", "3").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, photos.size());
        // The stored photo address serves a non-empty page.
        assertTrue(page(photos.get(0).getAsJsonObject().get("url").getAsString()).length() > 0);
    }

    @Test
    public void organisationAlbumPreviewShowsThePhotosAloneFromTheTappedOne() throws Exception {
        user(false);
        verifyOrganisation(uid, "博雅书院" + uid);
        // Three photos sent in one comma-separated img_id, the last over https.
        call("add_photo", "uid", uid, "img_id", "http://www.app-server.example/uploads/a.jpg,"
                + "http://www.app-server.example/uploads/b.jpg,https://www.app-server.example/uploads/c.jpg");
        myTab();
        RecruitHomePageActivity page = open(R.id.tv_go_my_company);
        selectTab(page, 2);
        View album = fragmentView(page, MyHpAlbumFragment.class);
        // Three photos make four rows; row 0 is not one of them.
        waitRows(album, R.id.rv_my_album, 4);
        Object third = rows(album, R.id.rv_my_album).get(3).findViewById(R.id.iv_album).getTag();
        // Row 3 holds the third photo; the address is read from the model field of the object
        // tagged on its image view.
        assertEquals("https://www.app-server.example/uploads/c.jpg", ReflectionHelpers.getField(third, "model").toString());
        tap(rows(album, R.id.rv_my_album).get(1), R.id.iv_album);
        My_previewActivity preview = started(page);
        // Tapping row 1, the first photo, previews "1/3": three photos and the tapped one shown
        // first.
        assertEquals("1/3", text(preview, R.id.tv_preview_num));
        List<String> shown = preview.getIntent().getStringArrayListExtra("nextlist");
        assertEquals(3, shown.size());
        // The preview list starts with the tapped photo's path.
        assertEquals(((PhotoInfo) data(album.findViewById(R.id.rv_my_album)).get(1)).getPhotoPath(), shown.get(0));
    }

    @Test
    public void optionListsShowEachRowsText() {
        // HTBKActivity only provides a parent and context for building rows.
        HTBKActivity activity = Robolectric.setupActivity(HTBKActivity.class);
        ViewGroup parent = activity.findViewById(R.id.lv_ht);
        View row = new MkAdapter(activity, new ArrayList<>(Arrays.asList("求职经验"))).getView(0, null, parent);
        assertEquals("求职经验", ((TextView) row.findViewById(R.id.tv_jg_name)).getText().toString());
        View cell = new ScreenClassAdapter(activity, Arrays.asList(new ScreenClassBean("本科", true))).getView(0, null, parent);
        assertEquals("本科", ((TextView) cell.findViewById(R.id.tv_claa_text)).getText().toString());
    }

    @Test
    public void phoneIsBoundWithAnSmsCode() throws Exception {
        user(false);
        myTab();
        SetActivity set = open(R.id.iv_set);
        tap(set, R.id.ll_bind_tel);
        BindTelActivity bind = TestSupport.next(set);
        tap(bind, R.id.but_get_yzm);
        assertEquals("请输入手机号码", TestSupport.toast());
        String phone = TestSupport.newPhone();
        TestSupport.type(bind, R.id.et_tel, phone);
        tap(bind, R.id.but_get_yzm);
        TestSupport.waitForToast("发送成功");
        tap(bind, R.id.but_qd);
        assertEquals("请输入验证码", TestSupport.toast());
        // Picks a code that surely differs from the one sent: "111111" if the sent code is
        // "000000", else "000000".
        TestSupport.type(bind, R.id.et_yzm, "000000".equals(TestSupport.smsCode(phone)) ? "111111" : "000000");
        tap(bind, R.id.but_qd);
        TestSupport.waitForToast("验证码错误");
        TestSupport.type(bind, R.id.et_yzm, TestSupport.smsCode(phone));
        tap(bind, R.id.but_qd);
        TestSupport.waitForToast("绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals(phone, PreferenceHelper.getString("UserTel", ""));
        // The new phone logs in with the old password and gives the same uid.
        assertEquals(uid, call("login", "phone", phone, "password", "secret1").get("data").getAsString());
    }

    @Test
    public void applicationsAndFavouritesEndTheirLoadingWhenAPageFails() throws Exception {
        String owner = user(false);
        String theirs = job(owner, "搬运工" + owner);
        // The app is logged in as this second user, who both sends and receives applications.
        user(false);
        String applicant = TestSupport.newUser(TestSupport.newPhone(), "secret1");
        apply(applicant, job(uid, "理货员" + uid));
        apply(uid, theirs);
        call("sc_add", "uid", uid, "type", "1", "id", theirs, "status", "1");
        course(owner, "叉车培训" + owner);
        call("sc_add", "uid", uid, "type", "2", "id", call("all_zs", "title", "叉车培训" + owner)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString(), "status", "1");
        // The list actions are set up to fail on later pages before any list opens.
        for (String action : new String[]{"h_sq", "sq", "sc_index"}) {
            TestSupport.failLaterPages(action);
        }
        myTab();
        MyApplyActivity applications = open(R.id.ll_my_sq);
        // Each list must end its loading when a later page fails.
        TestSupport.waitLoadMoreFailed(fragmentView(applications, MySendFragment.class).findViewById(R.id.rv_my_rend));
        selectTab(applications, 1);
        TestSupport.waitLoadMoreFailed(fragmentView(applications, MyReceiveFragment.class).findViewById(R.id.rv_receive));
        MySCActivity favourites = open(R.id.ll_my_sc);
        TestSupport.waitLoadMoreFailed(fragmentView(favourites, SCRecruitFragment.class).findViewById(R.id.rv_sc_zp));
        selectTab(favourites, 1);
        TestSupport.waitLoadMoreFailed(fragmentView(favourites, SCStudentsFragment.class).findViewById(R.id.rv_sc_zs));

        // Now every request to App/sq fails, including the first page.
        TestSupport.failRequests("App/sq", TestSupport.FAILED);
        MyApplyActivity again = open(R.id.ll_my_sq);
        selectTab(again, 1);
        View received = fragmentView(again, MyReceiveFragment.class);
        // The received list is empty and shows the load-failure text.
        TestSupport.waitFor(() -> rows(received, R.id.rv_receive).isEmpty() && find(received, "加载失败") != null);
    }

    @Test
    public void myPostsAndAnOrganisationPageEndTheirLoadingWhenAPageFails() throws Exception {
        for (String action : new String[]{"my_zp", "my_zs", "zy_index"}) {
            TestSupport.failLaterPages(action);
        }
        MyReleaseActivity posts = Issue7Support.myPosts();
        // The posts screen made its own user, so uid is read back from the preferences for job()
        // and course().
        uid = PreferenceHelper.getString("uid", "");
        // The first, empty page is in before the posts are made, so it can't land after the refresh below.
        TestSupport.waitForAnswers();
        // Posts are made after the first page, and refreshing loads them.
        job(uid, "保洁员" + uid);
        course(uid, "茶艺课" + uid);
        call("add_photo", "uid", uid, "img_id", "http://www.app-server.example/uploads/a.jpg");
        View jobs = fragmentView(posts, MyZPFragment.class);
        ((SmartRefreshLayout) jobs.findViewById(R.id.refreshLayout)).autoRefresh();
        TestSupport.waitLoadMoreFailed(jobs.findViewById(R.id.rv_my_release));
        // From here every my_zp request fails, and the next refresh must still end.
        TestSupport.failRequests("my_zp", TestSupport.FAILED);
        ((SmartRefreshLayout) jobs.findViewById(R.id.refreshLayout)).autoRefresh();
        TestSupport.waitFor(() -> !TestSupport.refreshing(jobs.findViewById(R.id.refreshLayout)));
        selectTab(posts, 1);
        View courses = fragmentView(posts, MyZSFragment.class);
        ((SmartRefreshLayout) courses.findViewById(R.id.refreshLayout)).autoRefresh();
        TestSupport.waitLoadMoreFailed(courses.findViewById(R.id.rv_my_release));

        // Opening the page directly with the user's id, without "from", shows HpAlbumFragment.
        Intent organisation = new Intent().putExtra("id", uid);
        RecruitHomePageActivity page = Robolectric.buildActivity(RecruitHomePageActivity.class, organisation).setup().get();
        TestSupport.waitLoadMoreFailed(fragmentView(page, HpRecruitFragment.class).findViewById(R.id.rv_hp_recruit));
        TestSupport.waitLoadMoreFailed(fragmentView(page, HpStudentFragment.class).findViewById(R.id.rv_hp_students));
        selectTab(page, 2);
        TestSupport.waitLoadMoreFailed(fragmentView(page, HpAlbumFragment.class).findViewById(R.id.rv_hp_album));
        TestSupport.failRequests("zy_index", TestSupport.FAILED);
        // With zy_index failing on every request, a new page shows empty lists and the failure
        // text.
        page = Robolectric.buildActivity(RecruitHomePageActivity.class, organisation).setup().get();
        View jobsAgain = fragmentView(page, HpRecruitFragment.class);
        View coursesAgain = fragmentView(page, HpStudentFragment.class);
        TestSupport.waitFor(() -> rows(jobsAgain, R.id.rv_hp_recruit).isEmpty() && find(jobsAgain, "加载失败") != null
                && rows(coursesAgain, R.id.rv_hp_students).isEmpty() && find(coursesAgain, "加载失败") != null);
    }
}
