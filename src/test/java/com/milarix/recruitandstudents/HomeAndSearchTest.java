/*
 * Robolectric tests that drive MainActivity and SearchActivity against a backend seeded through
 * the Issue7Support helpers, then assert on visible text and on which activity was started. Each
 * test first creates organisations, users, jobs or courses whose titles end in a fresh nonce, so
 * rows from other runs never match. It then starts the screen and waits through TestSupport until
 * the lists have loaded. Some tests also rewire the network, by marking backend actions to fail or
 * by wrapping OkGo's client, to check how loading and late answers are handled.
 */
package com.milarix.recruitandstudents;

import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.rollviewpager.RollPagerView;
import com.lzy.okgo.OkGo;
import com.milarix.recruitandstudents.ui.activity.*;
import com.milarix.recruitandstudents.ui.fragment.*;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.concurrent.CountDownLatch;

import okio.Buffer;

import static com.milarix.recruitandstudents.Issue7Support.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home (feed, banner, city, messages) and search, from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HomeAndSearchTest {

    /**
     * Runs before each test and stores the "first" key, so every MainActivity set up below starts
     * with that preference already present.
     */
    @Before
    public void agreed() {
        PreferenceHelper.putString("first", "first");
    }

    /**
     * Twenty-one jobs make the feed keep loading until it shows its "没有更多数据了" end text; the single
     * course proves the feed lists only jobs until the switch.
     */
    @Test
    public void feedPagesToTheEndRefreshesSwitchesToCoursesAndOpensPosts() throws Exception {
        String n = nonce();
        String owner = organisation("首页机构" + n);
        for (int i = 1; i <= 21; i++) {
            job(owner, "首页岗位" + n + "-" + i);
        }
        String courseId = course(owner, "首页课程" + n);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View feed = main.findViewById(R.id.rv_home);
        // Waiting for the first job before asserting gives the first page's answer time to arrive;
        // the later asserts then check the last job and its organisation, labels and welfare text.
        TestSupport.waitFor(() -> shows(feed, "首页岗位" + n + "-1"));
        assertShows(feed, "首页岗位" + n + "-21", "首页机构" + n, "普工  |  18-40岁", "五险");
        assertFalse(shows(feed, "首页课程" + n));
        TestSupport.waitFor(() -> shows(feed, "没有更多数据了"));

        // This job is created after the feed reached its end, so only the refresh can bring it in;
        // waiting for both it and job 1 checks that the reloaded list starts again from the top.
        String fresh = job(owner, "首页新岗位" + n);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        TestSupport.waitFor(() -> shows(feed, "首页新岗位" + n) && shows(feed, "首页岗位" + n + "-1"));
        tap(feed, "首页新岗位" + n);
        assertEquals(fresh, started(main, RecruitDetailActivity.class));

        // Picking entry 1 of the chooser must relabel the header "招生" and reload the feed with
        // courses, which is why the fresh job has to disappear.
        pick(main.findViewById(R.id.ll_zp_zs), 1);
        assertEquals("招生", ((TextView) main.findViewById(R.id.tv_zp_zs)).getText().toString());
        TestSupport.waitFor(() -> shows(feed, "首页课程" + n));
        assertFalse(shows(feed, "首页新岗位" + n));
        tap(feed, "首页课程" + n);
        // The course row opens StudentsDetailActivity with the course id as its "id" extra, and
        // that screen then shows the course name it fetched.
        StudentsDetailActivity detail = TestSupport.next(main);
        assertEquals(courseId, detail.getIntent().getStringExtra("id"));
        TestSupport.waitFor(() -> shows(detail.findViewById(R.id.tv_study_name), "首页课程" + n));
    }

    /**
     * Sets the banner's inner ViewPager to the page without animation, then sends a down and an up
     * at the same point 50 ms apart, which the banner takes as a tap on that page.
     */
    private static void tapBanner(RollPagerView banner, int position) {
        ((ViewPager) banner.getChildAt(0)).setCurrentItem(position, false);
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 20, 20, 0));
    }

    /**
     * The backend's banner has five pages here: page 0 is a web notice, and pages 2, 3 and 4 point
     * to the seeded job, the course and the topic posted just below.
     */
    @Test
    public void bannerOpensAWebPageAJobACourseAndATopicWithDotsInTheBarColour() throws Exception {
        String n = nonce();
        String owner = user();
        String jobId = job(owner, "横幅岗位" + n);
        String courseId = course(owner, "横幅课程" + n);
        TestSupport.post("ht_add", "uid", owner, "title", "横幅话题" + n, "class_type", "1", "content", "内容");

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RollPagerView banner = main.findViewById(R.id.image_home_top);
        // Child 0 of the RollPagerView is its ViewPager and child 1 holds one dot per page, so the
        // wait ends once all five pages are in the adapter.
        TestSupport.waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 5);
        ViewGroup dots = (ViewGroup) banner.getChildAt(1);
        assertEquals(5, dots.getChildCount());
        // After the tap on page 0, its dot's GradientDrawable must be filled with the top bar
        // colour.
        tapBanner(banner, 0);
        assertEquals(main.getResources().getColor(R.color.topnavigationbar),
                ((GradientDrawable) dots.getChildAt(0).getBackground()).getColor().getDefaultColor());
        // The web page opens in WebActivity under the title "详情" and loads the notice URL
        // unchanged.
        WebActivity web = TestSupport.next(main);
        assertTrue(TestSupport.shows("详情"));
        assertEquals("http://www.recruit.example/notice/guide.html",
                shadowOf((WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl());
        tapBanner(banner, 2);
        assertEquals(jobId, started(main, RecruitDetailActivity.class));
        tapBanner(banner, 3);
        assertEquals(courseId, started(main, StudentsDetailActivity.class));
        tapBanner(banner, 4);
        // ht_add returns no id to the test, so only the form of the topic id passed to
        // ConversationDetailActivity is checked.
        assertTrue(started(main, ConversationDetailActivity.class).matches("\\d+"));
    }

    /**
     * The two Shenzhen-side jobs differ only in their area code, and the third has none, so after
     * the district pick only the 30202 job may stay in the feed.
     */
    @Test
    public void cityChoiceNarrowsTheFeedAndMessagesAskForALoginFirst() throws Exception {
        String n = nonce();
        String owner = user();
        job(owner, "南山岗位" + n, "province", "3", "city", "302", "area", "30202");
        job(owner, "福田岗位" + n, "province", "3", "city", "302", "area", "30201");
        job(owner, "北京岗位" + n);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View feed = main.findViewById(R.id.rv_home);
        TestSupport.waitFor(() -> shows(feed, "北京岗位" + n));
        main.findViewById(R.id.ll_ss).performClick();
        CityChoiceActivity cities = TestSupport.next(main);
        TestSupport.waitFor(() -> TestSupport.shows("广东省"));
        // Each tap moves the picker one level down, from province to city to district, and the
        // district tap closes the picker.
        tap("广东省");
        tap("深圳市");
        tap("南山区");
        assertTrue(cities.isFinishing());
        assertEquals("南山区", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        // The label shows the district, while the stored "city" preference keeps the city name.
        assertEquals("深圳市", PreferenceHelper.getString("city", ""));
        TestSupport.waitFor(() -> shows(feed, "南山岗位" + n));
        assertFalse(shows(feed, "福田岗位" + n));
        assertFalse(shows(feed, "北京岗位" + n));

        // With no one logged in, the message icon leads to LoginActivity; once
        // TestSupport.loggedIn() returns a uid, the same click opens the chat page built from that
        // uid.
        main.findViewById(R.id.iv_msg).performClick();
        started(main, LoginActivity.class);
        String uid = TestSupport.loggedIn();
        main.findViewById(R.id.iv_msg).performClick();
        MyNewsActivity news = TestSupport.next(main);
        assertEquals("https://www.app-host.example/Home/Chat/index/uid/" + uid,
                shadowOf((WebView) news.findViewById(R.id.web_content)).getLastLoadedUrl());
    }

    /**
     * The keyword "检索" matches one job and one course but not "别的岗位", so each tab's result set can
     * be told apart.
     */
    @Test
    public void searchLooksInTheTabThatShowsAndResultsOpenTheirDetail() throws Exception {
        String n = nonce();
        String owner = user();
        String jobId = job(owner, "检索岗位" + n);
        String courseId = course(owner, "检索课程" + n);
        job(owner, "别的岗位" + n);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rl_ss).performClick();
        SearchActivity search = TestSupport.next(main);
        TestSupport.type(search, R.id.et_key_word, "检索");
        search.findViewById(R.id.but_do_ss).performClick();
        View all = fragment(search, SearchAllFragment.class).getView();
        TestSupport.waitFor(() -> shows(all, "检索岗位" + n) && shows(all, "检索课程" + n));
        assertShows(all, "费用：3000", "普工  |  18-40岁");
        assertFalse(shows(all, "别的岗位" + n));

        // Tab 0 is the mixed list, tab 1 jobs only and tab 2 courses only; each needs its own
        // search click before its fragment reloads.
        TabLayout tabs = search.findViewById(R.id.tab_top);
        tabs.getTabAt(1).select();
        search.findViewById(R.id.but_do_ss).performClick();
        View jobs = fragment(search, SearchRecruitFragment.class).getView();
        TestSupport.waitFor(() -> shows(jobs, "检索岗位" + n));
        assertFalse(shows(jobs, "别的岗位" + n) || shows(jobs, "检索课程" + n));
        tap(jobs, "检索岗位" + n);
        assertEquals(jobId, started(search, RecruitDetailActivity.class));

        tabs.getTabAt(2).select();
        // The courses tab is searched with the full course title, and the tap must pass that
        // course's id on.
        TestSupport.type(search, R.id.et_key_word, "检索课程" + n);
        search.findViewById(R.id.but_do_ss).performClick();
        View courses = fragment(search, SearchStudentsFragment.class).getView();
        TestSupport.waitFor(() -> shows(courses, "检索课程" + n));
        tap(courses, "检索课程" + n);
        assertEquals(courseId, started(search, StudentsDetailActivity.class));
    }

    /**
     * Each list must leave its loading state once a later page fails, instead of spinning until
     * the wait times out.
     */
    @Test
    public void theFeedAndTheSearchListsEndTheirLoadingWhenAPageFails() throws Exception {
        String n = nonce();
        job(user(), "失败页岗位" + n);
        course(user(), "失败页课程" + n);
        for (String action : new String[]{"all_tj", "all_list", "all_zp", "all_zs"}) {
            TestSupport.failLaterPages(action);
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TestSupport.waitLoadMoreFailed(main.findViewById(R.id.rv_home));
        // Making every all_tj request fail afterwards checks that a refresh that fails still
        // closes its header.
        TestSupport.failRequests("all_tj", TestSupport.FAILED);
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        TestSupport.waitFor(() -> !TestSupport.refreshing(refresh));

        main.findViewById(R.id.rl_ss).performClick();
        SearchActivity search = TestSupport.next(main);
        TestSupport.type(search, R.id.et_key_word, "失败页");
        search.findViewById(R.id.but_do_ss).performClick();
        // All three search fragments keep their list under rv_all, so one helper checks each tab
        // in turn.
        TestSupport.waitLoadMoreFailed(fragment(search, SearchAllFragment.class).getView().findViewById(R.id.rv_all));
        TabLayout tabs = search.findViewById(R.id.tab_top);
        tabs.getTabAt(1).select();
        search.findViewById(R.id.but_do_ss).performClick();
        TestSupport.waitLoadMoreFailed(fragment(search, SearchRecruitFragment.class).getView().findViewById(R.id.rv_all));
        tabs.getTabAt(2).select();
        search.findViewById(R.id.but_do_ss).performClick();
        View courses = fragment(search, SearchStudentsFragment.class).getView();
        TestSupport.waitLoadMoreFailed(courses.findViewById(R.id.rv_all));
        // The courses tab gets the same fully failing refresh as the feed did through all_tj.
        TestSupport.failRequests("all_zs", TestSupport.FAILED);
        ((SmartRefreshLayout) courses.findViewById(R.id.refreshLayout)).autoRefresh();
        TestSupport.waitFor(() -> !TestSupport.refreshing(courses.findViewById(R.id.refreshLayout)));
    }

    /**
     * The first search's request is held back until the second search's results are shown, so its
     * answer comes in last.
     */
    @Test
    public void aNewJobSearchDropsTheAnswerToTheOneBefore() throws Exception {
        String n = nonce();
        String owner = user();
        job(owner, "旧搜岗位" + n);
        job(owner, "新搜岗位" + n);
        CountDownLatch held = new CountDownLatch(1);
        // newBuilder keeps the current client's settings and only adds the interceptor before the
        // copy replaces OkGo's client.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            // The form body is copied into a Buffer and URL-decoded, because the title is
            // percent-encoded in it; requests without a body pass straight on.
            Buffer body = new Buffer();
            if (chain.request().body() != null) {
                chain.request().body().writeTo(body);
            }
            try {
                if (URLDecoder.decode(body.readUtf8(), "UTF-8").contains("title=旧搜岗位" + n)) {
                    held.await();
                }
            } catch (InterruptedException e) {
                // Interceptor methods may only throw IOException, so an interrupt while held is
                // wrapped into one.
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }).build());
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rl_ss).performClick();
        SearchActivity search = TestSupport.next(main);
        ((TabLayout) search.findViewById(R.id.tab_top)).getTabAt(1).select();
        RecyclerView jobs = fragment(search, SearchRecruitFragment.class).getView().findViewById(R.id.rv_all);
        // Both searches are sent back to back; only the first one blocks in the interceptor.
        for (String title : new String[]{"旧搜岗位" + n, "新搜岗位" + n}) {
            TestSupport.type(search, R.id.et_key_word, title);
            search.findViewById(R.id.but_do_ss).performClick();
        }
        TestSupport.waitFor(() -> shows(jobs, "新搜岗位" + n));
        // The latch is released only after the newer results are showing, and waitForAnswers lets
        // the late answer arrive before the count.
        held.countDown();
        TestSupport.waitForAnswers();
        // Exactly one row means the late answer to the old search was not added to the list.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) jobs.getAdapter()).getData().size());
    }
}
