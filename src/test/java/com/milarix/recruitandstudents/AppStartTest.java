package com.milarix.recruitandstudents;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.milarix.recruitandstudents.ui.fragment.HomeFragment;

import org.junit.Test;
import java.util.Arrays;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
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
        assertEquals(1, MyApp.getInstance().getCurrentActivitySize());
    }
}
