/*
 * Checks how MainActivity behaves when it starts, driving it under Robolectric and through
 * TestSupport helpers that click texts, wait on conditions and read the backend log. The
 * preference key "first" holding "first" marks an accepted agreement, and tests that want the
 * agreement out of the way set it before starting. The location fix is fed through the system
 * properties location.city and location.district, which come back as the "city" and "area"
 * preferences.
 */
package com.milarix.recruitandstudents;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.milarix.recruitandstudents.ui.activity.LoginActivity;
import com.milarix.recruitandstudents.ui.fragment.CommunityFragment;
import com.milarix.recruitandstudents.ui.fragment.HomeFragment;
import com.milarix.recruitandstudents.ui.fragment.RecruitFragment;
import com.milarix.recruitandstudents.ui.fragment.RecruitStudentsFragment;
import com.milarix.recruitandstudents.ui.widget.XY_Dialog;
import com.milarix.recruitandstudents.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The first start, the tabs, the update check and the location, from MainActivity's start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * System properties live for the whole JVM, so clearing them keeps one test's location fix out
     * of the next, which failedLocationFixKeepsNoCity depends on.
     */
    @After
    public void clearLocation() {
        System.clearProperty("location.city");
        System.clearProperty("location.district");
    }

    /**
     * Storing the marker first makes MainActivity skip the agreement dialog.
     */
    private static MainActivity startAfterAgreement() {
        PreferenceHelper.putString("first", "first");
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void firstStartShowsAgreementAndAgreeingIsRemembered() {
        Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = agreement();
        assertTrue(dialog.isShowing());
        WebView web = dialog.findViewById(R.id.web_content);
        // The agreement text reaches the WebView later, so the test waits until
        // loadDataWithBaseURL has been called before reading its data.
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户注册协议"));

        TestSupport.click("同意");
        assertFalse(dialog.isShowing());
        assertEquals("first", PreferenceHelper.getString("first", ""));

        // Clearing the shown-dialog list lets the second start be judged on its own dialogs, and
        // with the marker now stored none of them is the agreement.
        ShadowDialog.reset();
        Robolectric.setupActivity(MainActivity.class);
        assertNull(agreement());
    }

    /**
     * Returns the first shown XY_Dialog, or null when none was shown.
     */
    private static Dialog agreement() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof XY_Dialog) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void refusingTheAgreementEndsTheApp() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SecurityManager before = System.getSecurityManager();
        // System.exit now throws a SecurityException carrying its status instead of ending the
        // JVM. The empty checkPermission lets every other action through, including restoring the
        // old manager in the finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            TestSupport.click("不同意");
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(activity.isFinishing());
        assertEquals("", PreferenceHelper.getString("first", ""));
    }

    @Test
    public void tabsSwitchAndMyTabWithoutLoginOpensLogin() {
        MainActivity activity = startAfterAgreement();
        BottomNavigationBar bar = activity.findViewById(R.id.bottom_navigation_bar);
        Class<?>[] shown = {HomeFragment.class, RecruitFragment.class, RecruitStudentsFragment.class,
                CommunityFragment.class};
        // Counting down from 3 makes each selection differ from the one before it, ending on tab
        // 0.
        for (int tab = 3; tab >= 0; tab--) {
            bar.selectTab(tab);
            TestSupport.waitFor(1000, () -> false);
            assertEquals(shown[tab], visibleFragment(activity).getClass());
        }
        // Tab 4 needs a login, so with none it starts LoginActivity and the bar falls back to tab
        // 2, whose fragment stays visible.
        bar.selectTab(2);
        bar.selectTab(4);
        TestSupport.waitFor(1000, () -> false);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, bar.getCurrentSelectedPosition());
        assertEquals(RecruitStudentsFragment.class, visibleFragment(activity).getClass());
    }

    /**
     * Finds the visible fragment in the ll_fragment container; a null result makes the caller's
     * getClass throw and fail the test.
     */
    private static Fragment visibleFragment(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.getId() == R.id.ll_fragment) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void updateDialogShowsOnlyWhenTheServerHasANewerVersion() throws Exception {
        startAfterAgreement();
        TestSupport.waitFor(() -> TestSupport.shows("发现新版本，请更新"));
        assertTrue(TestSupport.lastRequestCameBy("https", "version {\"version\": \"1\"}"));

        TestSupport.click("确定");
        // Raising versionCode to 2 through the shadow's mutable package info changes what the next
        // start reports, and the server then answers with result 0.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.versionCode = 2;
        startAfterAgreement();
        TestSupport.waitFor(() -> TestSupport.serverLog().contains("version {\"version\": \"2\"} -> {\"result\": 0"));
        // A short pause after that answer gives any dialog time to appear before its absence is
        // asserted.
        TestSupport.waitFor(300, () -> false);
        assertFalse(TestSupport.shows("发现新版本，请更新"));
    }

    @Test
    public void locationFixStoresTheCityAndHomeShowsIt() {
        System.setProperty("location.city", "杭州");
        System.setProperty("location.district", "西湖区");
        MainActivity activity = startAfterAgreement();
        TestSupport.waitFor(() -> "杭州".equals(PreferenceHelper.getString("city", "")));
        assertEquals("西湖区", PreferenceHelper.getString("area", ""));
        // The home tab's city label shows the district, not the city.
        TextView city = activity.findViewById(R.id.tv_city);
        assertEquals("西湖区", city.getText().toString());
    }

    @Test
    public void locationWaitsUntilTheAgreementIsAccepted() {
        System.setProperty("location.city", "杭州");
        // With every permission granted, only the missing agreement can hold the fix back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        Robolectric.setupActivity(MainActivity.class);
        // Running the main looper's pending tasks gives any early fix its chance to store a city.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", PreferenceHelper.getString("city", ""));

        TestSupport.click("同意");
        TestSupport.waitFor(() -> "杭州".equals(PreferenceHelper.getString("city", "")));
    }

    @Test
    public void failedLocationFixKeepsNoCity() {
        // No location properties are set here, so the fix fails, and after the pause neither the
        // preference nor the label holds a city.
        MainActivity activity = startAfterAgreement();
        TestSupport.waitFor(500, () -> false);
        assertEquals("", PreferenceHelper.getString("city", ""));
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_city)).getText().toString());
    }
}
