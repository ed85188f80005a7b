/*
 * End-to-end Robolectric tests of the job and course tabs, their filter drawers, the detail
 * screens, posting and editing from 我的发布, and the legal helper. Each test first seeds the server
 * through Issue7Support (job, course, organisation, myPosts). It tags every title with nonce(), so
 * rows left by other tests never match its checks. The tests then drive the UI with taps and wait
 * on what the screens show. The tall w360dp-h1200dp screen lets the RecyclerViews lay out more
 * rows at once, and find only reaches rows that are laid out. Some tests swap OkGo's shared client
 * to inject failures, and they restore the plain client themselves.
 */
package com.milarix.recruitandstudents;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import static com.milarix.recruitandstudents.Issue7Support.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs and courses: the lists and their filter drawers, the details with their actions, posting and editing;
 * and the legal helper. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class JobsAndCoursesTest {

    /**
     * Runs before every test, so each MainActivity starts with the "first" preference already
     * stored.
     */
    @Before
    public void agreed() {
        PreferenceHelper.putString("first", "first");
    }

    /** Tab index of MainActivity, once its list shows this title. */
    private static View tab(MainActivity main, int index, Class<? extends Fragment> type, String title) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(index);
        // fragment() throws when no fragment of that type is attached, so the tab must be selected
        // first.
        View tab = fragment(main, type).getView();
        // Waiting for the title proves that the tab's list request has answered and holds the item
        // just posted.
        TestSupport.waitFor(() -> shows(tab, title));
        return tab;
    }

    /** The job's detail as a tap on its row in the Jobs tab opens it. */
    private static RecruitDetailActivity openFromJobs(String title) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Index 1 of the bottom bar is the jobs tab. tap climbs from the title's TextView to its
        // RecyclerView row and clicks the row.
        tap(tab(main, 1, RecruitFragment.class, title), title);
        // next returns the activity that main started. loaded then blocks until the job name is
        // filled, meaning the detail request has answered.
        return loaded(TestSupport.next(main), R.id.tv_job_name);
    }

    private static <T extends Activity> T loaded(T detail, int name) {
        // An empty name view means the detail has not loaded yet, so a non-zero length is the
        // ready signal.
        TestSupport.waitFor(() -> ((TextView) detail.findViewById(name)).length() > 0);
        return detail;
    }

    private static RecruitDetailActivity open(String id) {
        // Opening by id skips the list. A fresh instance re-reads server state that another
        // instance has just changed.
        return loaded(Robolectric.buildActivity(RecruitDetailActivity.class, new Intent().putExtra("id", id)).setup().get(),
                R.id.tv_job_name);
    }

    private static StudentsDetailActivity openCourse(String id) {
        return loaded(Robolectric.buildActivity(StudentsDetailActivity.class, new Intent().putExtra("id", id)).setup()
                .get(), R.id.tv_study_name);
    }

    @Test
    public void drawerFiltersTheListAndResetShowsAllAgainAndSearchAndTheHelperIconOpen() throws Exception {
        String n = nonce();
        String owner = user();
        // These pairs are appended after job's defaults and override them: category 2, subcategory
        // 106, salary 88000-99000, age 20-30.
        String[] kitchen = {"class_type1", "2", "class_type2", "106", "js_class", "2", "f_time", "3", "wx", "0",
                "ss", "1", "min_money", "88000", "max_money", "99000", "min_age", "20", "max_age", "30"};
        job(owner, "厨师岗位" + n, kitchen);
        // Index 3 holds class_type2's value, so the second job differs only in subcategory (105
        // instead of 106). The first job's request was already sent, so changing the array here
        // does not affect it.
        kitchen[3] = "105";
        job(owner, "服务员岗位" + n, kitchen);
        job(owner, "普工岗位" + n);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View tab = tab(main, 1, RecruitFragment.class, "普工岗位" + n);
        // The chef row shows the kitchen values: subcategory, age range, salary range and the
        // welfare label.
        assertShows(tab, "厨师  |   20-30岁", "88000-99000", "包食宿");
        tab.findViewById(R.id.ll_advanced_search).performClick();
        // The drawer only moves in computeScroll, which no drawing pass calls here, so slide steps
        // it by hand.
        slide(tab.findViewById(R.id.dl_layout));
        // The category grid fills only after the drawer's category data arrives, so the test waits
        // before tapping.
        TestSupport.waitFor(() -> shows(tab.findViewById(R.id.mygv_class), "餐饮服务"));
        tap(tab.findViewById(R.id.mygv_class), "餐饮服务");
        tap(tab.findViewById(R.id.mygv_class02), "厨师");
        tap(tab.findViewById(R.id.mygv_settlement_type), "周结");
        tap(tab.findViewById(R.id.mygv_welfare), "包食宿");
        tap(tab.findViewById(R.id.mygv_wages_time), "每月21-31日");
        // A minimum of 90000 lies inside 88000-99000, and ages 25-26 lie inside 20-30. With the
        // chosen category, subcategory and other choices, only the chef job must remain.
        fill(main, R.id.et_xs_min, "90000", R.id.et_age_min, "25", R.id.et_age_max, "26");
        tab.findViewById(R.id.but_screen).performClick();
        TestSupport.waitFor(() -> shows(tab, "厨师岗位" + n));
        assertFalse(shows(tab, "服务员岗位" + n) || shows(tab, "普工岗位" + n));

        // Adding the 五险 welfare choice to the same filters must leave no matching job, so the list
        // shows its "暂无数据" empty text.
        tap(tab.findViewById(R.id.mygv_welfare), "五险");
        tab.findViewById(R.id.but_screen).performClick();
        TestSupport.waitFor(() -> shows(tab, "暂无数据"));

        // Reset must reload every job and also empty the salary field.
        tab.findViewById(R.id.but_reset).performClick();
        TestSupport.waitFor(() -> shows(tab, "普工岗位" + n) && shows(tab, "服务员岗位" + n));
        assertEquals("", ((TextView) main.findViewById(R.id.et_xs_min)).getText().toString());
        tab.findViewById(R.id.ll_advanced_search).performClick();
        tap(tab.findViewById(R.id.mygv_class), "餐饮服务");
        tap(tab.findViewById(R.id.mygv_class02), "厨师");
        // A subcategory chosen under 餐饮服务 must be dropped when the category changes. Otherwise 厨师
        // would still filter the list and the 普工 job would not show.
        tap(tab.findViewById(R.id.mygv_class), "普工技工");
        tab.findViewById(R.id.but_screen).performClick();
        TestSupport.waitFor(() -> shows(tab, "普工岗位" + n) && !shows(tab, "厨师岗位" + n));

        tab.findViewById(R.id.rl_ss).performClick();
        // The search entry tells its activity which list it searches: "zp" for jobs.
        assertEquals("zp", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
        tab.findViewById(R.id.iv_fwzs).performClick();
        started(main, FwHelperActivity.class);
    }

    @Test
    public void detailShowsTheJobAndALoggedInUserFavouritesReportsAndClaimsTheRewardOnce() throws Exception {
        String n = nonce();
        String owner = organisation("详情机构" + n);
        // is_fl 1 makes the job offer a reward, which shows 领奖. bt 200 shows the 补贴 line.
        String id = job(owner, "详情岗位" + n, "is_fl", "1", "bt", "200", "ss", "1", "content", "岗位说明" + n);
        // A different user from the owner is logged in, so favourite, report and claim act as a
        // visitor.
        TestSupport.loggedIn();

        RecruitDetailActivity detail = openFromJobs("详情岗位" + n);
        assertShows(screenOf(detail), "3000-5000", "普工  |   18-40岁", "岗位说明" + n, "五险", "包食宿", "补贴:200元",
                "名称：详情机构" + n, "地址：北京市北京市东城区长安街1号", "官网：www.org.example", "企业认证", "领奖");
        detail.findViewById(R.id.iv_sc).performClick();
        TestSupport.waitForToast("收藏成功");
        // A second instance loads the favourite state from the server. Its tap removes the
        // favourite that the first instance added.
        open(id).findViewById(R.id.iv_sc).performClick();
        TestSupport.waitForToast("取消收藏成功");

        detail.findViewById(R.id.but_report).performClick();
        tap("提交");
        // An empty report is refused on the client. The valid one must close its dialog.
        TestSupport.waitForToast("请填写举报内容");
        type(R.id.et_report, "虚假招聘");
        tap("提交");
        TestSupport.waitForToast("提交举报成功");
        assertFalse(TestSupport.shows("请输入举报原因"));
        detail.findViewById(R.id.but_report).performClick();
        type(R.id.et_report, "再次举报");
        tap("提交");
        // The server refuses a second report by the same user on the same job.
        TestSupport.waitForToast("您已举报过该信息");
        tap("取消");

        detail.findViewById(R.id.but_apply).performClick();
        type(R.id.et_rz_time, "2024-05-01");
        tap("确定");
        // The claim dialog needs both the date and the department before it submits.
        TestSupport.waitForToast("请填写所在部门");
        type(R.id.et_rz_bm, "后厨");
        tap("确定");
        TestSupport.waitForToast("提交成功");
        assertFalse(TestSupport.shows("申请领奖"));
        // After the claim, a reloaded detail shows its claim button as 审核中.
        assertEquals("审核中", ((TextView) open(id).findViewById(R.id.but_apply)).getText().toString());
    }

    @Test
    public void detailCallsAfterItsConfirmChatsSharesAndOpensTheOrganisationPage() throws Exception {
        String n = nonce();
        String owner = organisation("主页机构" + n);
        job(owner, "主页岗位" + n);
        job(owner, "主页岗位二" + n);
        course(owner, "主页课程" + n);
        // Two photos are added to the owner's album, so the album tab later has exactly two photo
        // rows.
        TestSupport.post("add_photo", "uid", owner, "img_id",
                "http://www.app-server.example/uploads/a.jpg,http://www.app-server.example/uploads/b.jpg");
        String uid = TestSupport.loggedIn();
        // The permission is granted up front, so the call proceeds without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        RecruitDetailActivity detail = openFromJobs("主页岗位" + n);
        detail.findViewById(R.id.but_call).performClick();
        assertTrue(TestSupport.shows("是否拨打电话？"));
        tap("确定");
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number is lx_phone from job's defaults.
        assertEquals("tel:13700001111", call.getDataString());

        detail.findViewById(R.id.but_chat).performClick();
        MyNewsActivity chat = TestSupport.next(detail);
        // The chat page URL carries the visitor's uid and the owner's uid.
        assertEquals("https://www.app-host.example/Home/Chat/primsg/uid/" + uid + "/to_uid/" + owner,
                shadowOf((WebView) chat.findViewById(R.id.web_content)).getLastLoadedUrl());

        detail.findViewById(R.id.iv_share).performClick();
        // settle lets the share panel's opening animation finish before its targets are tapped.
        settle();
        tap("WEIXIN");
        // Sharing itself fails in the test environment and only shows its failure toast. The page
        // at share_url must still contain the job's title.
        TestSupport.waitForToast("WEIXIN 分享失败啦");
        assertTrue(get(detail.share_url).contains("主页岗位" + n));

        detail.findViewById(R.id.ll_go_home_page).performClick();
        RecruitHomePageActivity page = TestSupport.next(detail);
        View jobs = fragment(page, HpRecruitFragment.class).getView();
        // The organisation page's job tab must list both of the owner's jobs.
        TestSupport.waitFor(() -> shows(jobs, "主页岗位" + n) && shows(jobs, "主页岗位二" + n));
        ((TabLayout) page.findViewById(R.id.tab_top)).getTabAt(2).select();
        View courses = fragment(page, HpStudentFragment.class).getView();
        TestSupport.waitFor(() -> shows(courses, "主页课程" + n));
        RecyclerView album = fragment(page, HpAlbumFragment.class).getView().findViewById(R.id.rv_hp_album);
        TestSupport.waitFor(() -> album.getChildCount() > 1);
        TestSupport.waitFor(500, () -> false);  // a repeated load-more would add the photos again
        int photos = 0;
        // Only photo rows contain iv_album; other children of the list, such as a footer, are not
        // counted.
        for (int i = 0; i < album.getChildCount(); i++) {
            photos += album.getChildAt(i).findViewById(R.id.iv_album) != null ? 1 : 0;
        }
        // Two photos were added, so any other count means rows are missing or were loaded twice.
        assertEquals(2, photos);
    }

    @Test
    public void withoutALoginTheDetailAsksForItAndAJobWithoutARewardRefusesAClaim() throws Exception {
        String n = nonce();
        String id = job(user(), "登录岗位" + n);
        RecruitDetailActivity detail = openFromJobs("登录岗位" + n);
        // Without a login every action opens LoginActivity. started consumes each recorded start,
        // so each button is checked on its own.
        for (int button : new int[]{R.id.iv_sc, R.id.iv_share, R.id.but_report, R.id.but_chat, R.id.but_apply}) {
            detail.findViewById(button).performClick();
            started(detail, LoginActivity.class);
        }
        TestSupport.loggedIn();
        open(id).findViewById(R.id.but_apply).performClick();
        // The default job has no reward, so the claim is refused by a toast and no dialog opens.
        assertEquals("此招聘不支持领奖", TestSupport.toast());
        assertFalse(TestSupport.shows("申请领奖"));
    }

    @Test
    public void aJobIsPostedWithEveryFieldAndEditedFromMyPosts() throws Exception {
        String n = nonce();
        // myPosts returns 我的发布 for a verified organisation that has paid for publishing, since
        // posting needs both.
        MyReleaseActivity mine = myPosts();
        mine.findViewById(R.id.tv_public_title_right).performClick();
        MyFBActivity choose = TestSupport.next(mine);
        choose.findViewById(R.id.but_zp_fb).performClick();
        ReleaseZPActivity release = TestSupport.next(choose);
        release.findViewById(R.id.but_fb).performClick();
        // With an empty form the title is checked first.
        assertEquals("请填写标题", TestSupport.toast());

        TestSupport.type(release, R.id.et_zp_name, "发布岗位" + n);
        // The values are column indexes. (1, 1) yields 餐饮服务-厨师, which the check further on shows.
        pick(release.findViewById(R.id.tv_zp_fl), 1, 1);
        pick(release.findViewById(R.id.tv_zp_jslx), 1);
        pick(release.findViewById(R.id.tv_zp_fzsj), 2);
        pick(release.findViewById(R.id.tv_zp_sex), 1);
        fill(release, R.id.et_gz_min, "6000", R.id.et_gz_max, "8000", R.id.et_age_min, "20", R.id.et_age_max, "35");
        release.findViewById(R.id.but_fb).performClick();
        // Welfare is checked after the pickers and the salary and age ranges.
        assertEquals("请勾选福利选项", TestSupport.toast());
        // Each welfare label sits next to its checkbox in the same grid cell, so the checkbox is
        // found through the label's parent.
        for (String welfare : new String[]{"包食宿", "五险"}) {
            ((View) find(release.findViewById(R.id.mgv_fl), welfare).getParent()).findViewById(R.id.cb_fl).performClick();
        }
        fill(release, R.id.et_dx, "3000", R.id.et_bt, "100", R.id.et_jj, "500", R.id.et_jbf, "25", R.id.et_week_jbf,
                "30", R.id.et_holidays_jbf, "40", R.id.et_zp_sm, "负责后厨" + n, R.id.et_lxr, "赵师傅", R.id.et_lxfs,
                "13700004444");
        // Province, city and district indexes (2, 1, 1) give 广东省深圳市南山区.
        pick(release.findViewById(R.id.tv_lx_address), 2, 1, 1);
        TestSupport.type(release, R.id.et_address, "科技园8号");
        TestSupport.click("支持领奖");
        assertShows(screenOf(release), "餐饮服务-厨师", "周结", "每月21-31日", "男", "广东省深圳市南山区");
        release.findViewById(R.id.but_fb).performClick();
        TestSupport.waitForToast("发布成功");
        assertTrue(release.isFinishing());
        // The new job went out as an "add" request.
        assertTrue(TestSupport.lastRequestCameBy("https", "add {"));

        View list = mine.findViewById(R.id.ll_fragment);
        TestSupport.waitFor(() -> shows(list, "发布岗位" + n));
        tap(list, "发布岗位" + n);
        ReleaseZPActivity edit = TestSupport.next(mine);
        // The list opens the form in edit mode with the job's id in "zp_id".
        String id = edit.getIntent().getStringExtra("zp_id");
        // 周结 appears only once the stored job has loaded into the form.
        TestSupport.waitFor(() -> shows(screenOf(edit), "周结"));
        assertShows(screenOf(edit), "发布岗位" + n, "餐饮服务-厨师", "每月21-31日", "男", "8000", "广东省深圳市南山区",
                "负责后厨" + n);
        fill(edit, R.id.et_zp_name, "改后岗位" + n, R.id.et_gz_max, "9000");
        // Clearing the toasts makes the wait below need a new 发布成功, not the one from posting.
        ShadowToast.reset();
        edit.findViewById(R.id.but_fb).performClick();
        TestSupport.waitForToast("发布成功");
        assertTrue(edit.isFinishing());
        assertTrue(TestSupport.lastRequestCameBy("https", "edit {"));

        // Only the maximum salary was changed, so the range reads 6000-9000. Every other field
        // keeps its posted value.
        assertShows(screenOf(open(id)), "改后岗位" + n, "6000-9000", "厨师  |   20-35岁", "五险", "包食宿", "底薪:3000元",
                "补贴:100元", "奖金:500元", "加班费:25/小时", "周末加班费:30/小时", "节假日加班费:40/小时",
                "地址：广东省深圳市南山区科技园8号", "领奖");
    }


    @Test
    public void courseListFiltersThroughTheDrawerAndResetClearsTheChoices() throws Exception {
        String n = nonce();
        String owner = user();
        // Only this course has teaching type 2, exam type 3 and the Japanese subcategory 209. The
        // English course shares its fee of 66660 but not its subcategory.
        course(owner, "日语课程" + n, "class_type1", "3", "class_type2", "209", "sk_type", "2", "ks_type", "3",
                "money", "66660");
        course(owner, "英语课程" + n, "class_type1", "3", "class_type2", "208", "money", "66660");
        course(owner, "专升本课程" + n);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View tab = tab(main, 2, RecruitStudentsFragment.class, "专升本课程" + n);
        assertShows(tab, "日语课程" + n, "日语", "66660");
        tab.findViewById(R.id.ll_advanced_search).performClick();
        slide(tab.findViewById(R.id.dl_layout));
        TestSupport.waitFor(() -> shows(tab.findViewById(R.id.mygv_class), "语言培训"));
        tap(tab.findViewById(R.id.mygv_class), "语言培训");
        tap(tab.findViewById(R.id.mygv_class02), "日语");
        tap(tab.findViewById(R.id.mygv_teach), "网络授课");
        tap(tab.findViewById(R.id.mygv_examination), "无需考试");
        // The range 60000-70000 includes 66660 and excludes the default fee of 3000.
        fill(main, R.id.et_bmf_min, "60000", R.id.et_bmf_max, "70000");
        tab.findViewById(R.id.but_screen).performClick();
        TestSupport.waitFor(() -> shows(tab, "日语课程" + n));
        assertFalse(shows(tab, "英语课程" + n) || shows(tab, "专升本课程" + n));

        tab.findViewById(R.id.but_reset).performClick();
        TestSupport.waitFor(() -> shows(tab, "英语课程" + n));
        assertTrue(shows(tab, "日语课程" + n));
        tab.findViewById(R.id.ll_advanced_search).performClick();
        tap(tab.findViewById(R.id.mygv_class), "语言培训");
        tap(tab.findViewById(R.id.mygv_class02), "日语");
        // Switching the category must drop 日语, and the fee fields are emptied, so only 学历教育
        // filters.
        tap(tab.findViewById(R.id.mygv_class), "学历教育");
        fill(main, R.id.et_bmf_min, "", R.id.et_bmf_max, "");
        tab.findViewById(R.id.but_screen).performClick();
        TestSupport.waitFor(() -> shows(tab, "专升本课程" + n) && !shows(tab, "日语课程" + n));

        tab.findViewById(R.id.rl_ss).performClick();
        // For courses the search entry passes "zs".
        assertEquals("zs", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
        tab.findViewById(R.id.iv_fwzs).performClick();
        started(main, FwHelperActivity.class);
    }

    @Test
    public void courseDetailAsksForALoginThenFavouritesReportsChatsSharesAndOpensTheOrganisation() throws Exception {
        String n = nonce();
        String owner = organisation("学校" + n);
        // These extras fill the detail's optional text sections: 每周六上午, 可考英语四级 and 含教材费.
        String id = course(owner, "详情课程" + n, "sksj", "每周六上午", "zssm", "可考英语四级", "kcjs", "课程介绍" + n,
                "fysm", "含教材费");

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(tab(main, 2, RecruitStudentsFragment.class, "详情课程" + n), "详情课程" + n);
        StudentsDetailActivity detail = TestSupport.next(main);
        TestSupport.waitFor(() -> TestSupport.shows("课程介绍" + n));
        assertShows(screenOf(detail), "3000", "专升本", "线下面授", "统一考试", "每周六上午", "可考英语四级", "含教材费",
                "名称：学校" + n, "地址：北京市北京市东城区", "企业认证");
        for (int button : new int[]{R.id.iv_sc, R.id.iv_share, R.id.but_report, R.id.but_chat}) {
            detail.findViewById(button).performClick();
            started(detail, LoginActivity.class);
        }

        String uid = TestSupport.loggedIn();
        detail = openCourse(id);
        detail.findViewById(R.id.but_call).performClick();
        // Without the permission, the first call tap requests CALL_PHONE. The call proceeds once
        // it is granted and the dialog is confirmed.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap("确定");
        assertEquals(Intent.ACTION_CALL, shadowOf(detail).getNextStartedActivity().getAction());
        detail.findViewById(R.id.iv_sc).performClick();
        TestSupport.waitForToast("收藏成功");
        detail.findViewById(R.id.but_report).performClick();
        type(R.id.et_report, "收费不实");
        tap("提交");
        TestSupport.waitForToast("提交举报成功");
        detail.findViewById(R.id.but_chat).performClick();
        MyNewsActivity chat = TestSupport.next(detail);
        assertEquals("https://www.app-host.example/Home/Chat/primsg/uid/" + uid + "/to_uid/" + owner,
                shadowOf((WebView) chat.findViewById(R.id.web_content)).getLastLoadedUrl());
        detail.findViewById(R.id.iv_share).performClick();
        settle();
        tap("WEIXIN_CIRCLE");
        TestSupport.waitForToast("WEIXIN_CIRCLE 分享失败啦");
        assertTrue(get(detail.share_url).contains("详情课程" + n));
        detail.findViewById(R.id.ll_go_home_page).performClick();
        // The organisation page gets the owner's uid as its "id" extra.
        assertEquals(owner, started(detail, RecruitHomePageActivity.class));
    }

    @Test
    public void aCourseIsPostedWithEveryFieldAndEditedFromMyPosts() throws Exception {
        String n = nonce();
        MyReleaseActivity mine = myPosts();
        mine.findViewById(R.id.tv_public_title_right).performClick();
        MyFBActivity choose = TestSupport.next(mine);
        choose.findViewById(R.id.but_zs_fb).performClick();
        ReleaseZSActivity release = TestSupport.next(choose);
        release.findViewById(R.id.but_fb).performClick();
        assertEquals("请填写专业名称", TestSupport.toast());

        TestSupport.type(release, R.id.et_zy_name, "发布课程" + n);
        // For courses the category and subcategory show joined without a dash, as 语言培训日语.
        pick(release.findViewById(R.id.tv_zs_fl), 2, 1);
        pick(release.findViewById(R.id.tv_zs_skfs), 1);
        release.findViewById(R.id.but_fb).performClick();
        // The exam type is required after the category and the teaching type.
        assertEquals("请填写考试方式", TestSupport.toast());
        pick(release.findViewById(R.id.tv_zs_ksfs), 2);
        fill(release, R.id.et_zsfy, "4800", R.id.et_lxfs, "13700005555");
        // Address indexes (3, 1, 0) give 江苏省苏州市姑苏区.
        pick(release.findViewById(R.id.tv_lx_address), 3, 1, 0);
        fill(release, R.id.et_address, "干将路9号", R.id.et_zfsm, "分两期付", R.id.et_kcjs, "零基础日语" + n,
                R.id.et_sksj, "周末全天", R.id.et_zssm, "可考N2");
        assertShows(screenOf(release), "语言培训日语", "网络授课", "无需考试", "江苏省苏州市姑苏区");
        release.findViewById(R.id.but_fb).performClick();
        TestSupport.waitForToast("发布成功");
        assertTrue(release.isFinishing());
        assertTrue(TestSupport.lastRequestCameBy("https", "zs_add {"));

        ((TabLayout) mine.findViewById(R.id.tab_top)).getTabAt(1).select();
        // The second tab shows the course list, the first the job list.
        View list = mine.findViewById(R.id.ll_fragment);
        TestSupport.waitFor(() -> shows(list, "发布课程" + n));
        tap(list, "发布课程" + n);
        ReleaseZSActivity edit = TestSupport.next(mine);
        // Course edits receive the course id in "zs_id".
        String id = edit.getIntent().getStringExtra("zs_id");
        TestSupport.waitFor(() -> shows(screenOf(edit), "无需考试"));
        assertShows(screenOf(edit), "发布课程" + n, "语言培训日语", "网络授课", "4800", "江苏省苏州市姑苏区", "可考N2");
        fill(edit, R.id.et_zy_name, "改后课程" + n, R.id.et_zsfy, "5200");
        ShadowToast.reset();
        edit.findViewById(R.id.but_fb).performClick();
        TestSupport.waitForToast("发布成功");
        assertTrue(edit.isFinishing());
        assertTrue(TestSupport.lastRequestCameBy("https", "zs_edit {"));

        assertShows(screenOf(openCourse(id)), "改后课程" + n, "5200", "日语", "网络授课", "无需考试", "周末全天", "可考N2",
                "分两期付", "地址：江苏省苏州市姑苏区干将路9号");
    }

    @Test
    public void legalHelperPagesItsAdvisersAndBooksOneAfterTheConfirm() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Waiting for the 高级搜索 label shows that the jobs tab is up before its helper icon is
        // tapped.
        tab(main, 1, RecruitFragment.class, "高级搜索").findViewById(R.id.iv_fwzs).performClick();
        FwHelperActivity helper = TestSupport.next(main);
        assertTrue(TestSupport.shows("法务助手"));
        // The end-of-data footer shows once every page of advisers has loaded.
        TestSupport.waitFor(() -> TestSupport.shows("没有更多数据了"));
        assertShows(screenOf(helper), "王建国", "劳动法律师", "从业时间：12年", "李晓梅", "刘强");
        tap("李晓梅");
        FwDetailActivity adviser = TestSupport.next(helper);
        TestSupport.waitFor(() -> TestSupport.shows("预约 (150元/小时)"));
        assertTrue(TestSupport.shows("职务：合同法律师   |   从业：8年"));

        adviser.findViewById(R.id.but_yuyue).performClick();
        tap("确定");
        TestSupport.waitFor(500, () -> false);
        // Without a login, confirming the booking must not finish the screen.
        assertFalse(adviser.isFinishing());

        String uid = TestSupport.loggedIn();
        adviser.findViewById(R.id.but_yuyue).performClick();
        assertTrue(TestSupport.shows("是否预约？"));
        tap("确定");
        TestSupport.waitForToast("预约成功，会有法务联系您");
        assertTrue(adviser.isFinishing());
        // Repeating the same booking request is refused with 您已预约过该法务, so the booking was stored.
        assertTrue(TestSupport.post("opens", "uid", uid, "type", "4", "fb_vi_id", "2").contains("您已预约过该法务"));
    }

    /** From now on the app's requests whose URL holds urlPart go through once more, then fail with a network error. */
    private static void failAfterOne(String urlPart) {
        // Counts matching requests only. getAndIncrement returns 0 for the first one, so that one
        // passes and every later match throws.
        AtomicInteger passed = new AtomicInteger();
        // The new client is built from the current one and set on the shared OkGo instance, so it
        // stays until a test sets another.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().toString().contains(urlPart) && passed.getAndIncrement() > 0) {
                throw new IOException("no network");
            }
            return chain.proceed(chain.request());
        }).build());
    }

    @Test
    public void legalHelperOffersARetryForARefusedFirstPageAndALaterPageThatFails() throws Exception {
        // Kept so that each injected failure can be undone.
        OkHttpClient plain = OkGo.getInstance().getOkHttpClient();
        // A first page answered with result 0 must show the retry view.
        TestSupport.failRequests("fw_index", "{\"result\": 0, \"msg\": \"暂停服务\", \"data\": []}");
        FwHelperActivity helper = Robolectric.setupActivity(FwHelperActivity.class);
        TestSupport.waitFor(() -> TestSupport.shows("点击重试"));
        OkGo.getInstance().setOkHttpClient(plain);
        // The retry's first page goes through and the next page fails, which must show the
        // load-more failure text.
        failAfterOne("fw_index");
        ((View) find(screenOf(helper), "点击重试").getParent()).performClick();
        TestSupport.waitFor(() -> TestSupport.shows("加载失败，请点我重试"));
        // The adviser rows from the first page stay shown after the later page fails.
        assertShows(screenOf(helper), "王建国", "李晓梅", "刘强");
        // With the plain client restored, a tap on the failure text loads the remaining pages
        // through to the end.
        OkGo.getInstance().setOkHttpClient(plain);
        ((View) find(screenOf(helper), "加载失败，请点我重试").getParent()).performClick();
        TestSupport.waitFor(() -> TestSupport.shows("没有更多数据了"));
    }

    @Test
    public void myPostsAndBothPostFormsKeepWhatTheyShowWhenRecreated() throws Exception {
        String n = nonce();
        ActivityController<MyReleaseActivity> mine = Robolectric.buildActivity(MyReleaseActivity.class,
                myPosts().getIntent()).setup();
        // The course belongs to the uid that myPosts stored, so it shows in 我的发布.
        String id = course(PreferenceHelper.getString("uid", ""), "重建课程" + n);
        ((TabLayout) mine.get().findViewById(R.id.tab_top)).getTabAt(1).select();
        TestSupport.waitFor(() -> shows(mine.get().findViewById(R.id.ll_fragment), "重建课程" + n));
        mine.recreate();
        assertTrue(fragment(mine.get(), MyZSFragment.class).isHidden());
        // After recreation the course fragment is hidden and exactly two fragments are attached,
        // so restored fragments are not added a second time.
        assertEquals(2, mine.get().getSupportFragmentManager().getFragments().size());

        ActivityController<ReleaseZPActivity> job = Robolectric.buildActivity(ReleaseZPActivity.class).setup();
        // Both pickers must still load their data and fill their fields on a recreated form.
        job.recreate();
        pick(job.get().findViewById(R.id.tv_zp_fl), 1, 1);
        pick(job.get().findViewById(R.id.tv_lx_address), 2, 1, 1);

        ActivityController<ReleaseZSActivity> course = Robolectric.buildActivity(ReleaseZSActivity.class,
                new Intent().putExtra("zs_id", id)).setup();
        TestSupport.waitFor(() -> shows(screenOf(course.get()), "统一考试"));
        course.recreate();
        // The loaded course must show again after recreation, and saving then updates the same id.
        TestSupport.waitFor(() -> shows(screenOf(course.get()), "统一考试"));
        fill(course.get(), R.id.et_zy_name, "改后重建" + n);
        course.get().findViewById(R.id.but_fb).performClick();
        TestSupport.waitForToast("发布成功");
        assertShows(screenOf(openCourse(id)), "改后重建" + n);
    }

    @Test
    public void jobAndCourseListsEndTheirLoadingWhenAPageFails() throws Exception {
        String n = nonce();
        String owner = user();
        job(owner, "失败页岗位" + n);
        course(owner, "失败页课程" + n);
        // Later pages of both list endpoints fail, so each list must end its load-more in the
        // failed state.
        TestSupport.failLaterPages("lists");
        TestSupport.failLaterPages("zslist");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TestSupport.waitLoadMoreFailed(tab(main, 1, RecruitFragment.class, "失败页岗位" + n).findViewById(R.id.rv_recruit));
        View courses = tab(main, 2, RecruitStudentsFragment.class, "失败页课程" + n);
        TestSupport.waitLoadMoreFailed(courses.findViewById(R.id.rv_recruit));
        // A refresh that fails must still stop the refresh indicator.
        TestSupport.failRequests("zslist", TestSupport.FAILED);
        ((SmartRefreshLayout) courses.findViewById(R.id.refreshLayout)).autoRefresh();
        TestSupport.waitFor(() -> !TestSupport.refreshing(courses.findViewById(R.id.refreshLayout)));
    }
}
