/*
 * Robolectric tests of the 社区 tab against the server the app talks to. Each test first seeds
 * users, topics, comments, likes and follows with direct posts through TestSupport. It then drives
 * MainActivity and the community screens through their views, checking rows, item counts, toasts
 * and started activities. Topic text carries a nonce so rows left by earlier runs are not mistaken
 * for this run's. The activity controller and gallery folder are kept in fields so that end() can
 * tear both down.
 */
package com.milarix.recruitandstudents;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lzy.okgo.OkGo;
import com.milarix.recruitandstudents.ui.activity.ConversationDetailActivity;
import com.milarix.recruitandstudents.ui.activity.HTBKListActivity;
import com.milarix.recruitandstudents.ui.activity.LoginActivity;
import com.milarix.recruitandstudents.ui.activity.My_previewActivity;
import com.milarix.recruitandstudents.ui.activity.ReleaseConversationActivity;
import com.milarix.recruitandstudents.ui.activity.SearchHtActivity;
import com.milarix.recruitandstudents.ui.fragment.ConversationFragment;
import com.milarix.recruitandstudents.ui.fragment.FollowConversayionFragment;
import com.milarix.recruitandstudents.ui.fragment.HotFragment;
import com.milarix.recruitandstudents.ui.fragment.MyConversayionFragment;
import com.milarix.recruitandstudents.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community (社区 tab): topic lists, likes and follows, topic detail and comments, posting, categories, search. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    /**
     * Set by community(). end() destroys it, and covered() and back() move it through stop and
     * restart while another screen is on top.
     */
    private ActivityController<MainActivity> main;
    /**
     * Temporary image folder; only the posting test creates it, and it stays null otherwise.
     */
    private File gallery;

    @Before
    public void agreed() {
        PreferenceHelper.putString("first", "first");
    }

    /** Ends the app, so its fragments leave EventBus (which outlives a test) as they do when Android ends it. */
    @After
    public void end() {
        // Clears the property so later tests don't look in this test's folder.
        System.clearProperty("galleryfinal.dir");
        if (gallery != null) {
            for (File file : gallery.listFiles()) {
                file.delete();
            }
            gallery.delete();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    // ---- helpers ----

    private static String nonce() {
        // Nanoseconds mod 10^8, written in base 36, are at most 6 characters long; for example, 35
        // gives "z" and 36 gives "10".
        return Long.toString(System.nanoTime() % 100000000L, 36);
    }

    /**
     * Adds a topic whose title is 题 plus the content. It then finds the topic's id by searching
     * ht_index style 1 for that content and taking the first list entry, so the content has to be
     * unique, which nonce provides.
     */
    private static String topic(String uid, String classType, String content, String img) throws Exception {
        TestSupport.post("ht_add", "uid", uid, "title", "题" + content, "class_type", classType, "content", content,
                "img", img);
        // Captures the digits of the first "id" right after "list": [{ in the search response.
        Matcher m = Pattern.compile("\"list\": \\[\\{\"id\": \"(\\d+)\"").matcher(
                TestSupport.post("ht_index", "style", "1", "search_value", content));
        assertTrue(m.find());
        return m.group(1);
    }

    private static String nickname(String phone) {
        // The tests expect the default nickname to be 用户 followed by the phone from its eighth
        // character on; 12345678901 gives 用户8901.
        return "用户" + phone.substring(7);
    }

    private MainActivity community() {
        // Tab 3 is 社区. The wait is for the community page's TabLayout to be created.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationBar) main.get().findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        TestSupport.waitFor(() -> main.get().findViewById(R.id.tab_top) != null);
        return main.get();
    }

    /** Selects a tab of the community page and answers its fragment's list. */
    private static RecyclerView tab(MainActivity activity, int position, Class<? extends Fragment> type) {
        ((TabLayout) activity.findViewById(R.id.tab_top)).getTabAt(position).select();
        // The page fragment is made and inflated after the tab is selected, so both the fragment
        // and its view are awaited.
        TestSupport.waitFor(() -> fragment(activity, type) != null && fragment(activity, type).getView() != null);
        return fragment(activity, type).getView().findViewById(R.id.rv_conversation);
    }

    private static Fragment fragment(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Checks one level down: each top fragment's children first, then the fragment itself.
            List<Fragment> pages = new ArrayList<>(f.getChildFragmentManager().getFragments());
            pages.add(f);
            for (Fragment page : pages) {
                if (type.isInstance(page)) {
                    return page;
                }
            }
        }
        return null;
    }

    /** The texts of each row the list shows. */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row's texts are joined with |, and assertions match against that form, for example
            // 兼职实习|兼职与实习机会、避坑指南.
            out.add(String.join("|", TestSupport.texts(list.getChildAt(i))));
        }
        return out;
    }

    private static View row(RecyclerView list, String text) {
        // Waits up to 45 s because rows arrive over the network. On timeout, the error lists the
        // rows that were shown.
        if (!TestSupport.waitFor(45000, () -> find(list, text) != null)) {
            throw new AssertionError("no row shows " + text + " in " + rows(list));
        }
        return find(list, text);
    }

    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Opens the topic search from the community page once its first list is in, and searches for the word. */
    private static SearchHtActivity search(MainActivity activity, String word) {
        activity.findViewById(R.id.iv_ss).performClick();
        SearchHtActivity search = TestSupport.next(activity);
        RecyclerView found = search.findViewById(R.id.rv_ss_ht);
        // Waits until the initial list holds more than one item before typing, so the search
        // result is not overwritten by that first load.
        TestSupport.waitFor(() -> found.getAdapter().getItemCount() > 1);
        TestSupport.type(search, R.id.et_key_word, word);
        search.findViewById(R.id.but_do_ss).performClick();
        return search;
    }

    /** Lays the list out as a screen tall enough for all its rows would. */
    private static boolean layOut(RecyclerView list) {
        // Measures 1080 × 8000 so the RecyclerView lays out every row as a child; find and rows
        // only see children that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // Returns true so it can lead an && inside a wait condition.
        return true;
    }

    private static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end until it shows its last row. */
    private static void scrollToEnd(RecyclerView list) {
        // Ten rounds of scroll-and-pause give paging time to append rows, moving the end further
        // each round.
        for (int i = 0; i < 10; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // A wait on a condition that is never true serves as a plain 300 ms pause.
            TestSupport.waitFor(300, () -> false);
        }
    }

    /** A pull down on the refresh layout around the list. */
    private static void pull(RecyclerView list) {
        // The list's parent is taken to be the refresh layout. The drag goes from y 10 to 600
        // within 150 ms.
        View layout = (View) list.getParent();
        long t = System.currentTimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    private static void tapCell(AdapterView<?> grid, String text) {
        TestSupport.waitFor(() -> cell(grid, text) >= 0);
        int i = cell(grid, text);
        // The child index serves as both position and id, which matches only while the grid shows
        // its cells from the first.
        grid.performItemClick(grid.getChildAt(i), i, i);
        TestSupport.waitFor(100, () -> false);
    }

    private static int cell(AdapterView<?> grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (TestSupport.texts(grid.getChildAt(i)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    private static String started(Activity from) {
        // Class name of the activity this one started most recently; a start is expected to have
        // happened.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    // ---- jobs ----

    @Test
    public void topicTabsListNewestAndHottestAndRowsLikeAndFollow() throws Exception {
        // Builds one topic meant to top the hottest list and a later one meant to top the newest
        // list.
        String phone = TestSupport.newPhone();
        String author = TestSupport.newUser(phone, "secret1");
        String hot = "热门" + nonce();
        String hotId = topic(author, "1", hot, "");
        // Reads the likes and comments of the current top hottest topic. Giving the new topic one
        // comment more than their sum (likes 3 and comments 4 give 8) lets it outrank that topic;
        // the test then asserts it is first.
        Matcher top = Pattern.compile("\"dz\": \"(\\d+)\", \"comment\": \"(\\d+)\"")
                .matcher(TestSupport.post("ht_index", "style", "2"));
        assertTrue(top.find());
        int comments = Integer.parseInt(top.group(1)) + Integer.parseInt(top.group(2)) + 1;
        for (int i = 0; i < comments; i++) {
            TestSupport.post("comment", "uid", author, "id", hotId, "content", "顶" + i);
        }
        String fresh = "最新" + nonce();
        topic(author, "1", fresh, "");
        TestSupport.loggedIn();
        MainActivity activity = community();

        RecyclerView topics = tab(activity, 0, ConversationFragment.class);
        // The newest tab must list the most recently added topic first.
        row(topics, fresh);
        assertTrue(rows(topics).get(0).contains(fresh));
        RecyclerView hottest = tab(activity, 1, HotFragment.class);
        View row = row(hottest, hot);
        assertTrue(rows(hottest).get(0).contains(hot));
        assertEquals(nickname(phone), shown(row, R.id.tv_ht_user_name));
        assertEquals("" + comments, shown(row, R.id.tv_ht_pl_num));

        // Liking and then unliking moves the shown count 0 → 1 → 0. The row is looked up again
        // after each toast in case the list has rebound its views.
        row.findViewById(R.id.cb_zan).performClick();
        TestSupport.waitForToast("点赞成功");
        assertEquals("1", shown(row(hottest, hot), R.id.tv_ht_sc_num));
        row(hottest, hot).findViewById(R.id.cb_zan).performClick();
        TestSupport.waitForToast("取消点赞成功");
        assertEquals("0", shown(row(hottest, hot), R.id.tv_ht_sc_num));

        row(hottest, hot).findViewById(R.id.but_ht_gz).performClick();
        TestSupport.waitForToast("关注成功");
        assertEquals("已关注", shown(row(hottest, hot), R.id.but_ht_gz));

        RecyclerView followed = tab(activity, 2, FollowConversayionFragment.class);
        // The followed tab loaded before the follow, so it shows 暂无数据 until a pull refresh. Both
        // of the author's topics then appear as 已关注.
        row(followed, "暂无数据");
        pull(followed);
        row(followed, hot);
        assertEquals("已关注", shown(row(followed, fresh), R.id.but_ht_gz));
        row(followed, fresh).findViewById(R.id.but_ht_gz).performClick();
        TestSupport.waitForToast("取消关注成功");
        assertEquals("关注", shown(row(followed, fresh), R.id.but_ht_gz));
        // After unfollowing and refreshing, only the empty-state row is left.
        pull(followed);
        row(followed, "暂无数据");
        assertEquals(1, followed.getChildCount());
    }

    @Test
    public void categoryGridFiltersTopicsAndItsLastCellOpensTheCategories() throws Exception {
        String author = TestSupport.newUser(TestSupport.newPhone(), "secret1");
        String exam = "考证" + nonce();
        // Class types 5 and 6 are expected under the grid cells 考证考研 and 兼职实习 below.
        topic(author, "5", exam, "");
        String work = "兼职" + nonce();
        topic(author, "6", work, "");
        MainActivity activity = community();
        RecyclerView topics = tab(activity, 0, ConversationFragment.class);
        // The newest list must finish loading, ending in its footer, before the grid is used.
        row(topics, "没有更多数据了");
        AdapterView<?> grid = fragment(activity, ConversationFragment.class).getView().findViewById(R.id.gv_fl);
        // The category grid shows eight cells, and 更多 is among them.
        assertEquals(8, grid.getChildCount());

        tapCell(grid, "考证考研");
        row(topics, exam);
        assertTrue(rows(topics).get(0).contains(exam));
        assertNull(find(topics, work));

        tapCell(grid, "更多");
        HTBKListActivity categories = TestSupport.next(activity);
        RecyclerView list = categories.findViewById(R.id.rv_htbk);
        row(list, "求职经验");
        // Eight categories in all. Scrolling to the last one lets 闲聊灌水 be laid out and found.
        assertEquals(8, list.getAdapter().getItemCount());
        list.scrollToPosition(7);
        row(list, "闲聊灌水");
        assertTrue(rows(list).contains("兼职实习|兼职与实习机会、避坑指南"));
        // A category opens the search page filtered to it, so the 兼职实习 topic shows and the 考证考研
        // one does not.
        row(list, "兼职实习").performClick();
        SearchHtActivity search = TestSupport.next(categories);
        RecyclerView found = search.findViewById(R.id.rv_ss_ht);
        row(found, work);
        assertNull(find(found, exam));
    }

    @Test
    public void myTopicsAndTheirSearchPageToTheEndAndAPullRefreshes() throws Exception {
        String uid = TestSupport.loggedIn();
        String word = "搜" + nonce();
        // 25 topics in category 8 all carry the word in their titles, so the search below finds
        // exactly these for the new user.
        for (int i = 0; i < 25; i++) {
            TestSupport.post("ht_add", "uid", uid, "title", word + " " + i, "class_type", "8", "content", "第" + i + "条",
                    "img", "");
        }
        MainActivity activity = community();
        RecyclerView mine = tab(activity, 3, MyConversayionFragment.class);
        row(mine, "第24条");
        // The first page holds 20 topics plus the footer, newest first, so 第24条 is on it and 第0条
        // is not yet.
        assertEquals(21, mine.getAdapter().getItemCount());
        scrollToEnd(mine);
        row(mine, "没有更多数据了");
        assertEquals(26, mine.getAdapter().getItemCount());
        row(mine, "第0条");

        String later = "新的" + nonce();
        topic(uid, "8", later, "");
        // Back at the top with a short pause before the pull.
        mine.scrollToPosition(0);
        TestSupport.waitFor(300, () -> false);
        pull(mine);
        row(mine, later);
        // A refresh reloads only the first page: 20 topics, now including the new one, plus the
        // footer.
        assertEquals(21, mine.getAdapter().getItemCount());

        SearchHtActivity search = search(activity, word);
        RecyclerView found = search.findViewById(R.id.rv_ss_ht);
        row(found, "第24条");
        assertEquals(21, found.getAdapter().getItemCount());
        scrollToEnd(found);
        row(found, "没有更多数据了");
        assertEquals(26, found.getAdapter().getItemCount());
        row(found, "第0条");

        TestSupport.type(search, R.id.et_key_word, word + "无");
        search.findViewById(R.id.but_do_ss).performClick();
        row(found, "暂无数据");
        // A word that matches nothing leaves only the empty-state row.
        assertEquals(1, found.getAdapter().getItemCount());
    }

    @Test
    public void followedAndMyTabsAskForLoginAndFillAfterIt() throws Exception {
        String author = TestSupport.newUser(TestSupport.newPhone(), "secret1");
        String theirs = "关注的" + nonce();
        String theirsId = topic(author, "2", theirs, "");
        String phone = TestSupport.newPhone();
        String me = TestSupport.newUser(phone, "secret1");
        // ht_dz with type 2 is expected to make this user follow the other author, whose topic
        // later shows 已关注 here.
        TestSupport.post("ht_dz", "uid", me, "ht_id", theirsId, "type", "2");
        String mine = "我发的" + nonce();
        topic(me, "2", mine, "");

        MainActivity activity = community();
        RecyclerView topics = tab(activity, 0, ConversationFragment.class);
        // No uid is stored, so like, follow and posting each start LoginActivity instead of
        // sending anything.
        row(topics, theirs).findViewById(R.id.cb_zan).performClick();
        assertEquals(LoginActivity.class.getName(), started(activity));
        row(topics, theirs).findViewById(R.id.but_ht_gz).performClick();
        assertEquals(LoginActivity.class.getName(), started(activity));
        activity.findViewById(R.id.ll_go_add).performClick();
        assertEquals(LoginActivity.class.getName(), started(activity));

        RecyclerView followed = tab(activity, 2, FollowConversayionFragment.class);
        RecyclerView my = tab(activity, 3, MyConversayionFragment.class);
        // Both tabs that need a login show a single prompt row, 您还没有登录 with a 登录 button.
        assertEquals("您还没有登录|登录", rows(my).get(0));
        tab(activity, 2, FollowConversayionFragment.class);
        assertEquals("您还没有登录|登录", rows(followed).get(0));
        ((ViewGroup) followed.getChildAt(0)).getChildAt(0).performClick();
        // Tapping the prompt's first child opens login. After it succeeds, the followed list fills
        // with no manual refresh.
        LoginActivity login = TestSupport.next(activity);
        TestSupport.type(login, R.id.et_tel, phone);
        TestSupport.type(login, R.id.et_password, "secret1");
        login.findViewById(R.id.but_login).performClick();
        TestSupport.waitForToast("登录成功");
        assertEquals("已关注", shown(row(followed, theirs), R.id.but_ht_gz));
        tab(activity, 3, MyConversayionFragment.class);
        row(my, mine);
        assertEquals(2, my.getAdapter().getItemCount()); // the topic and the footer
    }

    /**
     * Opens the topic's row from the newest tab and marks MainActivity as covered before taking
     * the detail activity.
     */
    private ConversationDetailActivity openTopic(String text) {
        MainActivity activity = community();
        row(tab(activity, 0, ConversationFragment.class), text).performClick();
        covered();
        return TestSupport.next(activity);
    }

    /** Another screen opens over MainActivity: as Android does, it stops and its window is hidden. */
    private void covered() {
        // pause comes before stop, the order in which Android moves an activity down.
        main.pause().stop();
        main.get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
    }

    /** Back to MainActivity from the screen over it. */
    private void back() {
        main.get().getWindow().getDecorView().setVisibility(View.VISIBLE);
        main.restart().start().resume();
    }

    @Test
    public void topicDetailShowsImagesAndPagedCommentsAndTakesCommentsRepliesAndLikes() throws Exception {
        String phone = TestSupport.newPhone();
        String author = TestSupport.newUser(phone, "secret1");
        String text = "详情" + nonce();
        // Two image links, comma-separated in the single img field.
        String id = topic(author, "3", text, "http://www.app-server.example/uploads/a.png,http://www.app-server.example/uploads/b.png");
        // 21 comments, listed newest first, end as 22 items with the footer once all of them have
        // loaded.
        for (int i = 1; i <= 21; i++) {
            TestSupport.post("comment", "uid", author, "id", id, "content", "评论" + i);
        }
        String myPhone = TestSupport.newPhone();
        // The viewer is a second user written straight into the uid preference, so the comments,
        // replies and likes below come from that user.
        PreferenceHelper.putString("uid", TestSupport.newUser(myPhone, "secret1"));
        ConversationDetailActivity detail = openTopic(text);
        View page = detail.findViewById(android.R.id.content);
        TestSupport.waitFor(() -> text.equals(shown(page, R.id.tv_ht_content)));
        assertEquals(nickname(phone), shown(page, R.id.tv_name));
        // Class 3 is expected to show as 职场生活.
        assertEquals("职场生活", shown(page, R.id.tv_type));
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        row(comments, "评论1");
        row(comments, "没有更多数据了");
        assertTrue(rows(comments).get(0).contains("评论21"));
        assertEquals(22, comments.getAdapter().getItemCount());
        assertTrue(TestSupport.lastRequestCameBy("https", "ht_info {"));

        AdapterView<?> images = detail.findViewById(R.id.mlv_detail_img);
        assertEquals(2, images.getAdapter().getCount());
        // Tapping the second image opens the preview at 2/2.
        images.performItemClick(images.getChildAt(1), 1, 1);
        My_previewActivity preview = TestSupport.next(detail);
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_preview_num)).getText().toString());

        TestSupport.type(detail, R.id.et_content, "我的评论");
        detail.findViewById(R.id.but_qr).performClick();
        // A new comment appears at the top with the viewer's nickname.
        TestSupport.waitFor(() -> rows(comments).get(0).contains("我的评论"));
        assertTrue(TestSupport.lastRequestCameBy("https", "comment {"));
        assertEquals(nickname(myPhone), shown(comments.getChildAt(0), R.id.tv_comment_nick));

        // Tapping a comment turns the box into a reply to that comment's author, shown in the
        // hint. After sending, the hint returns to 写评论... and the next post is a plain comment.
        row(comments, "评论20").performClick();
        EditText input = detail.findViewById(R.id.et_content);
        assertEquals("回复:" + nickname(phone), input.getHint().toString());
        input.setText("我的回复");
        detail.findViewById(R.id.but_qr).performClick();
        TestSupport.waitFor(() -> find(comments, "我的回复") != null);
        assertEquals("写评论...", input.getHint().toString());
        input.setText("再评一条");
        detail.findViewById(R.id.but_qr).performClick();
        TestSupport.waitFor(() -> rows(comments).get(0).contains("再评一条"));
        // The reply must appear exactly once, nested in the 评论20 row. That row is fourth, after
        // 再评一条, 我的评论 and 评论21.
        assertEquals(1, rows(comments).stream().filter(r -> r.contains("我的回复")).count());
        String replied = rows(comments).get(3);
        assertTrue(replied, replied.contains("|评论20|" + nickname(myPhone) + "|我的回复|"));

        // Liking a comment moves its count 0 → 1, and liking it again brings it back to 0.
        row(comments, "评论21").findViewById(R.id.cb_a_zan).performClick();
        TestSupport.waitForToast("点赞成功");
        assertTrue(TestSupport.lastRequestCameBy("https", "ht_dz {"));
        assertEquals("1", shown(row(comments, "评论21"), R.id.tv_comment_dz));
        row(comments, "评论21").findViewById(R.id.cb_a_zan).performClick();
        TestSupport.waitForToast("取消点赞成功");
        assertEquals("0", shown(row(comments, "评论21"), R.id.tv_comment_dz));
    }

    @Test
    public void aReplyShowsUnderTheCommentItAnswersAlone() throws Exception {
        String author = TestSupport.newUser(TestSupport.newPhone(), "secret1");
        String text = "回复归属" + nonce();
        String id = topic(author, "1", text, "");
        String third = null;
        // third keeps the id returned for the fourth comment, 留言4, which the reply below answers.
        for (int i = 1; i <= 6; i++) {
            Matcher m = Pattern.compile("\"id\": \"(\\d+)\"").matcher(
                    TestSupport.post("comment", "uid", author, "id", id, "content", "留言" + i));
            assertTrue(m.find());
            third = i == 4 ? m.group(1) : third;
        }
        // level and auid make this a reply to that comment and its author.
        TestSupport.post("comment", "uid", author, "id", id, "content", "只答第三条", "level", third, "auid", author);
        TestSupport.loggedIn();
        ConversationDetailActivity detail = openTopic(text);
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        // Layout is redone inside the wait, so every row is a child that find can search.
        TestSupport.waitFor(() -> layOut(comments) && find(comments, "留言1") != null);
        assertTrue(String.join("|", TestSupport.texts(find(comments, "留言4"))).contains("只答第三条"));
        // A like rebinds rows. Afterwards the reply must still appear once, and still under 留言4.
        find(comments, "留言6").findViewById(R.id.cb_a_zan).performClick();
        TestSupport.waitForToast("点赞成功");
        layOut(comments);
        assertEquals(rows(comments).toString(), 1, rows(comments).stream().filter(r -> r.contains("只答第三条")).count());
        assertTrue(String.join("|", TestSupport.texts(find(comments, "留言4"))).contains("只答第三条"));
    }

    @Test
    public void aFoundTopicOpensItsDetail() throws Exception {
        String text = "搜到" + nonce();
        String id = topic(TestSupport.newUser(TestSupport.newPhone(), "secret1"), "2", text, "");
        MainActivity activity = community();
        SearchHtActivity search = search(activity, text);
        RecyclerView found = search.findViewById(R.id.rv_ss_ht);
        // Waits until the results have narrowed to at most the topic and a footer.
        TestSupport.waitFor(() -> found.getAdapter().getItemCount() <= 2 && find(found, text) != null);
        find(found, text).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(ConversationDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail page is started with the topic's id as its id extra.
        assertEquals(id, opened.getStringExtra("id"));
    }

    @Test
    public void commentingNeedsALoginAndText() throws Exception {
        String author = TestSupport.newUser(TestSupport.newPhone(), "secret1");
        String text = "评论规则" + nonce();
        String id = topic(author, "4", text, "");
        TestSupport.post("comment", "uid", author, "id", id, "content", "第一条");
        ConversationDetailActivity detail = openTopic(text);
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        // Without a uid, liking a comment only toasts 请先登录, while sending a comment opens
        // LoginActivity.
        row(comments, "第一条").findViewById(R.id.cb_a_zan).performClick();
        TestSupport.waitForToast("请先登录");
        TestSupport.type(detail, R.id.et_content, "说点什么");
        detail.findViewById(R.id.but_qr).performClick();
        assertEquals(LoginActivity.class.getName(), started(detail));

        TestSupport.loggedIn();
        // Spaces alone count as no content and are refused locally, so the list still holds the
        // one comment and the footer.
        TestSupport.type(detail, R.id.et_content, "  ");
        detail.findViewById(R.id.but_qr).performClick();
        TestSupport.waitForToast("请输入评论内容");
        assertEquals(2, comments.getAdapter().getItemCount()); // the one comment and the footer
    }

    @Test
    public void postATopicWithThreeGalleryImagesAfterFailedTriesAndItShowsInTheLists() throws Exception {
        gallery = Files.createTempDirectory("gallery").toFile();
        // Four 8 × 8 PNGs in distinct colours, in a folder that galleryfinal.dir points the
        // gallery at.
        for (int i = 0; i < 4; i++) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(60 * i, 90, 120));
            try (FileOutputStream out = new FileOutputStream(new File(gallery, "p" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.setProperty("galleryfinal.dir", gallery.getPath());
        String uid = TestSupport.loggedIn();
        MainActivity activity = community();
        activity.findViewById(R.id.ll_go_add).performClick();
        covered();
        ReleaseConversationActivity release = TestSupport.next(activity);

        // The form is checked in order (title, then category, then content), and each gap is
        // refused locally with a toast.
        release.findViewById(R.id.but_release).performClick();
        assertEquals("请输入标题", TestSupport.toast());
        TestSupport.type(release, R.id.et_title, "我的新话题");
        release.findViewById(R.id.but_release).performClick();
        assertEquals("请选择分类", TestSupport.toast());
        // Entry 3 of the category picker reads 校园生活.
        Issue7Support.pick(release.findViewById(R.id.tv_class), 3);
        assertEquals("校园生活", ((TextView) release.findViewById(R.id.tv_class)).getText().toString());
        release.findViewById(R.id.but_release).performClick();
        assertEquals("请输入内容", TestSupport.toast());
        String text = "校园里" + nonce();
        TestSupport.type(release, R.id.et_content, text);
        // The normal client is kept because failRequests changes OkGo's client; it is put back
        // before each later try.
        OkHttpClient plain = OkGo.getInstance().getOkHttpClient();
        // First try: the add call answers with result 0 and 发布失败, and the 正在发布 progress text must
        // be gone afterwards.
        TestSupport.failRequests("App/ht_add", "{\"result\": 0, \"msg\": \"发布失败\", \"data\": \"\"}");
        release.findViewById(R.id.but_release).performClick();
        TestSupport.waitForToast("发布失败");
        assertFalse(TestSupport.shows("正在发布"));
        OkGo.getInstance().setOkHttpClient(plain);
        TestSupport.failRequests("App/ht_add", null);
        // A second try with the add failure cleared; only the end of the progress text is awaited.
        release.findViewById(R.id.but_release).performClick();
        TestSupport.waitFor(() -> !TestSupport.shows("正在发布"));

        AdapterView<?> grid = release.findViewById(R.id.gv_image);
        assertEquals(1, grid.getAdapter().getCount());
        grid.getChildAt(0).findViewById(R.id.btn_add_photo).performClick();
        TestSupport.waitFor(() -> TestSupport.shows("打开相册"));
        TestSupport.click("打开相册");
        TestSupport.waitFor(() -> ((AdapterView<?>) release.findViewById(R.id.gv_image)).getChildCount() == 3);
        OkGo.getInstance().setOkHttpClient(plain);
        // This try targets the up call, and again only the end of the progress text is awaited.
        TestSupport.failRequests("App/up", null);
        release.findViewById(R.id.but_release).performClick();
        TestSupport.waitFor(() -> !TestSupport.shows("正在发布"));
        OkGo.getInstance().setOkHttpClient(plain);
        release.findViewById(R.id.but_release).performClick();
        // The last try, on the normal client, succeeds and closes the page; both the up and ht_add
        // requests are checked against https.
        TestSupport.waitForToast("发布成功");
        assertTrue(release.isFinishing());
        assertTrue(TestSupport.lastRequestCameBy("https", "ht_add {"));
        assertTrue(TestSupport.lastRequestCameBy("https", "up {"));

        // Style 4 with the uid lists this user's topics. Each img link must download non-empty,
        // and there must be three.
        String list = TestSupport.post("ht_index", "style", "4", "uid", uid);
        Matcher m = Pattern.compile("\"img\": \"(http[^\"]+)\"").matcher(list);
        int images = 0;
        while (m.find()) {
            images++;
            Request get = new Request.Builder().url(m.group(1)).build();
            assertTrue(new OkHttpClient().newCall(get).execute().body().bytes().length > 0);
        }
        assertEquals(3, images);

        // Back on MainActivity, the new topic shows its three images in the newest list and also
        // appears in the user's own topics.
        back();
        RecyclerView topics = tab(activity, 0, ConversationFragment.class);
        assertEquals(3, ((ViewGroup) row(topics, text).findViewById(R.id.mgv_image)).getChildCount());
        row(tab(activity, 3, MyConversayionFragment.class), text);
    }

    @Test
    public void newestAndMyTopicsEndTheirLoadingWhenAPageFails() throws Exception {
        String uid = TestSupport.loggedIn();
        topic(uid, "1", "失败页话题" + nonce(), "");
        // From here on, pages of ht_index after the first fail, and both lists must end their
        // load-more in the failed state.
        TestSupport.failLaterPages("ht_index");
        MainActivity activity = community();
        TestSupport.waitLoadMoreFailed(tab(activity, 0, ConversationFragment.class));
        TestSupport.waitLoadMoreFailed(tab(activity, 3, MyConversayionFragment.class));
    }
}
