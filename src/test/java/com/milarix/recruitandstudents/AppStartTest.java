/*
 * Robolectric checks of start-up and shared base behaviour. MainActivity opens on the first of
 * five bottom tabs with HomeFragment, and only one activity is tracked. A page's loading HUD
 * closes after a single cancel and when the page is destroyed. A BaseFragment can put an icon in
 * the middle of its title bar.
 */
package com.milarix.recruitandstudents;

import android.app.Dialog;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.ui.activity.FeedBackActivity;
import com.milarix.recruitandstudents.ui.fragment.HomeFragment;

import org.junit.Test;
import java.util.Arrays;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithMainActivityAndFiveTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        BottomNavigationBar bar = activity.findViewById(R.id.bottom_navigation_bar);
        assertEquals(0, bar.getCurrentSelectedPosition());
        assertEquals(Arrays.asList("首页", "招聘", "招生", "社区", "我的"), TestSupport.texts(bar));
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        // Only MainActivity has been started, so MyApp tracks exactly one activity.
        assertEquals(1, MyApp.getInstance().getCurrentActivitySize());
    }

    @Test
    public void aLoadingHudShownTwiceIsGoneAfterOneCancelAndWithItsPage() {
        ActivityController<FeedBackActivity> page = Robolectric.buildActivity(FeedBackActivity.class).setup();
        // Shown twice, the HUD must still be gone after one cancelHub. A HUD left showing must
        // also go when the page is destroyed.
        page.get().showLodingHub("正在上传");
        page.get().showLodingHub("正在上传");
        page.get().cancelHub();
        assertFalse(anyDialogShowing());

        page.get().showLodingHub("正在上传");
        page.pause().stop().destroy();
        assertFalse(anyDialogShowing());
    }

    /**
     * Walks every dialog shown during the test and reports whether any is still on screen.
     */
    private static boolean anyDialogShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aTitleIconShowsInTheMiddleOfTheTitle() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        IconTitled fragment = new IconTitled();
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.ll_fragment, fragment).commitNow();
        View middle = fragment.getView().findViewById(R.id.public_title);
        assertEquals(View.VISIBLE, middle.getVisibility());
        assertTrue(middle.getBackground() != null);
    }

    /**
     * Minimal BaseFragment whose only setup is a title icon, over an empty layout.
     */
    public static class IconTitled extends BaseFragment {
        @Override
        protected void initViews() {
            setTitleMiddleIcon(R.mipmap.ic_launcher);
        }

        @Override
        protected int getChildInflateLayout() {
            return R.layout.empty_view;
        }

        @Override
        public void onClick(View v) {
        }
    }
}
