/*
 * UI tests for the main tabs, the practice summary, special practice, the daily-practice guide,
 * the "mine" tab and the help screen. Each test logs in and may seed answer records on the stub
 * server before opening the screen under test. Network failure is simulated in two ways.
 * unreachable() routes every connection to a dead proxy while the device still reports a network;
 * offline() removes the active network, so the app's own check sees none. Helpers idle the main
 * looper around clicks and read started intents one at a time.
 */
package com.pelvavex.tiku.assist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavex.tiku.assist.fragment.MineFragment;
import com.pelvavex.tiku.assist.fragment.RefreshSubjectFragment;
import com.pelvavex.tiku.assist.utils.ActivityCollector;
import com.pelvavex.tiku.assist.utils.SpUtil;
import com.pelvavex.tiku.assist.utils.UserDataUtil;
import com.pelvavex.tiku.assist.view.CircleProgress;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 首页（B10）、刷题页（B11）、专项练习（B12）、每日一练引导（B13）、我的（B14）、使用帮助（B15）。
 */
public class TabsTest extends AppTest {

    private static final String ME = "13800000001";
    private static final String OTHER = "13800000002";
    /**
     * Captured once when the class loads; reachable() puts it back after each test, because
     * unreachable() replaces the JVM-wide selector.
     */
    private static final ProxySelector DIRECT = ProxySelector.getDefault();

    /** 服务端保存的一份答卷，results 依次为 题目id, 是否答对 */
    private void record(String phone, String paperId, String status, Object... results) {
        State.Record r = new State.Record();
        r.phone = phone;
        r.exampaperId = paperId;
        r.status = status;
        for (int i = 0; i < results.length; i += 2) {
            r.results.put((String) results[i], (Boolean) results[i + 1]);
        }
        server.state.records.add(r);
    }

    /** 网络不通：请求都连接失败（经一个不存在的代理），测试结束时恢复 */
    private void unreachable() {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    @After
    public void reachable() {
        ProxySelector.setDefault(DIRECT);
    }

    private void offline() {
        // Unlike unreachable(), this makes the app see no active network at all; that difference
        // chooses the 请连接网络 toast over 暂无数据.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Returns the first attached fragment of the type, or null if it has not been added yet;
     * MineFragment is null until its tab is first opened.
     */
    private <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private float ring(View root) throws Exception {
        // mValue is private, so it is read by reflection.
        Field value = CircleProgress.class.getDeclaredField("mValue");
        value.setAccessible(true);
        return value.getFloat(root.findViewById(R.id.circleprogress));
    }

    /** 刷题页重新请求（onResume）并等到结果显示出来 */
    private void reload(ActivityController<MainActivity> controller) throws Exception {
        View v = fragment(controller.get(), RefreshSubjectFragment.class).getView();
        ((TextView) v.findViewById(R.id.correctRate)).setText("");
        // Pausing and resuming triggers the reload, since the request is made on resume.
        controller.pause().resume();
        waitFor(() -> !text(v, R.id.correctRate).isEmpty());
    }

    /** 刷题页第一次加载完成的首页 */
    private MainActivity mainLoaded() throws Exception {
        MainActivity main = open(MainActivity.class);
        View v = fragment(main, RefreshSubjectFragment.class).getView();
        waitFor(() -> !text(v, R.id.correctRate).isEmpty());
        return main;
    }

    /** 点击后让主线程跑完（ButterKnife 的防连点在下一轮消息里才恢复） */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickRow(RecyclerView list, int position) {
        // The 100 ms idle before the click gives the list time to lay out, so the view holder for
        // the position exists; the idle after lets the click's posted work finish.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        click(list.findViewHolderForAdapterPosition(position).itemView);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    private String startedClass(Activity from) {
        // getNextStartedActivity consumes the intent, so each call reports only the next start,
        // and null means nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    // B10：登录后进入首页；标签切换时 Fragment 只显示/隐藏，不重建
    @Test
    public void mainShowsTabsAndKeepsEachFragment() throws Exception {
        loginAs(ME, "123456");
        Activity splash = open(SplashActivity.class);
        // Two seconds of looper time covers the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        MainActivity main = next(splash, MainActivity.class);
        // The main screen registers itself in ActivityCollector.loginoutActivities.
        assertTrue(ActivityCollector.loginoutActivities.contains(main));

        RefreshSubjectFragment refresh = fragment(main, RefreshSubjectFragment.class);
        View refreshView = refresh.getView();
        assertTrue(refresh.isVisible());
        // The mine fragment is created only on the first switch to its tab.
        assertNull(fragment(main, MineFragment.class));

        click(main.findViewById(R.id.rb_mine));
        MineFragment mine = fragment(main, MineFragment.class);
        assertTrue(mine.isVisible());
        assertTrue(refresh.isHidden());

        click(main.findViewById(R.id.rb_refresh));
        assertTrue(refresh.isVisible());
        assertTrue(mine.isHidden());
        // The same view instance and exactly two fragments show that switching tabs hides and
        // shows fragments without rebuilding them.
        assertSame(refreshView, refresh.getView());
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
    }

    // B11：正确率、排名、累计答题由已交答卷算出；今日每日一练的作答人数；各科目的专项列表
    @Test
    public void practiceTabShowsSummaryFromSubmittedAnswers() throws Exception {
        loginAs(ME, "123456");
        // Only the status "0" paper counts: 2 of 3 right gives 66.7%, shown as 67%, and 3
        // answered. The status "1" record adds neither.
        record(ME, "101", "0", "1001", true, "1002", false, "1005", true);
        record(ME, "102", "1", "1010", true);
        for (String daily : new String[]{"900", "901", "902"}) {
            record(OTHER, daily, "0", "1001", true, "1002", true);
        }
        View v = fragment(mainLoaded(), RefreshSubjectFragment.class).getView();

        assertEquals("67%", text(v, R.id.correctRate));
        // The ring holds the unanswered share, 100 − 66.7 = 33.3.
        assertEquals(100 - 66.7f, ring(v), 0.01f);
        assertEquals("总排名:2", text(v, R.id.ranking));
        assertEquals("累计答题3道", text(v, R.id.cumulativeAnswer));
        assertTrue(text(v, R.id.updateTime).endsWith("日更新"));
        assertEquals("已有1个小伙伴作答", text(v, R.id.answerNum));
        RecyclerView list = (RecyclerView) v.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("行政职业能力测验", text(row, R.id.title));
        assertEquals("共9道", text(row, R.id.questionNum));
    }

    // 请求还没回来时刷题页又恢复：两次的加载对话框都关掉
    @Test
    public void practiceTabResumedWhileLoadingLeavesNoDialog() throws Exception {
        loginAs(ME, "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // 替身服务端被占住，两次请求都等着
        synchronized (server) {
            // Holding the server's monitor keeps both requests, one from setup and one from
            // resume, waiting until the block ends.
            controller.setup().pause().resume();
        }
        View v = fragment(controller.get(), RefreshSubjectFragment.class).getView();
        waitFor(() -> !text(v, R.id.correctRate).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Every dialog shown during either load must be closed once both requests return.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing());
        }
    }

    // 请求失败时显示本地保存的上一次数据
    @Test
    public void failedRequestShowsStoredCopy() throws Exception {
        loginAs(ME, "123456");
        record(ME, "101", "0", "1001", true, "1002", false, "1005", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View v = fragment(controller.get(), RefreshSubjectFragment.class).getView();
        waitFor(() -> !text(v, R.id.correctRate).isEmpty());
        assertEquals("67%", text(v, R.id.correctRate));

        // Had the request gone through, this new record would change the summary to 2 of 4 right
        // and 4 answered; the unchanged 67% and 3 prove the stored copy is shown.
        record(ME, "103", "0", "1010", false);
        unreachable();
        reload(controller);
        assertEquals("67%", text(v, R.id.correctRate));
        assertEquals("累计答题3道", text(v, R.id.cumulativeAnswer));
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_rl).getVisibility());
        // Showing the stored copy raises no toast.
        assertNull(toast());
    }

    // 没有保存的数据时请求失败：空状态（0%，环全灰），联网提示“暂无数据”，断网提示“请连接网络”
    @Test
    public void failedRequestWithoutStoredCopyShowsEmptyState() throws Exception {
        loginAs(ME, "123456");
        unreachable();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View v = fragment(controller.get(), RefreshSubjectFragment.class).getView();
        waitFor(() -> !text(v, R.id.correctRate).isEmpty());
        assertEquals("0%", text(v, R.id.correctRate));
        // With nothing stored the ring value is 100, the all-grey ring, and the content block is
        // swapped for the no-data view.
        assertEquals(100f, ring(v), 0f);
        assertEquals("总排名:0", text(v, R.id.ranking));
        assertEquals(View.GONE, v.findViewById(R.id.rl_rl).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.refresh_no_data_ll).getVisibility());
        assertEquals("暂无数据", toast());

        offline();
        reload(controller);
        // With no active network the toast switches from 暂无数据 to 请连接网络.
        assertEquals("请连接网络", toast());
    }

    // 我的错题、历史记录、我的收藏打开各自页面；断网时只提示
    @Test
    public void reviewEntriesOpenTheirScreensOnlyOnline() throws Exception {
        loginAs(ME, "123456");
        MainActivity main = mainLoaded();
        View v = fragment(main, RefreshSubjectFragment.class).getView();
        click(v.findViewById(R.id.myError));
        assertEquals(".MyWrongSubjectActivity", startedClass(main));
        click(v.findViewById(R.id.historyRecord));
        assertEquals(".AnswerRecordActivity", startedClass(main));
        click(v.findViewById(R.id.myCollection));
        assertEquals(".MyCollectionSubjectActivity", startedClass(main));

        offline();
        click(v.findViewById(R.id.myError));
        // Offline, the review entries only show a toast, and even a row of the subject list opens
        // nothing.
        assertNull(startedClass(main));
        assertEquals("请检查网络设置", toast());
        clickRow((RecyclerView) v.findViewById(R.id.listView), 0);
        assertNull(startedClass(main));
    }

    // B12：专项列表的一行打开专项练习；知识点树逐层展开，收起时连同下层一起收起；“选题”带上本页的参数
    @Test
    public void specialPracticeTreeOpensAndClosesLevelByLevel() throws Exception {
        loginAs(ME, "123456");
        record(ME, "101", "0", "1001", true, "1010", false, "1005", true);
        MainActivity main = mainLoaded();
        clickRow((RecyclerView) fragment(main, RefreshSubjectFragment.class).getView().findViewById(R.id.listView), 0);
        SpecialPracticeActivity special = next(main, SpecialPracticeActivity.class);
        assertEquals("1", special.getIntent().getStringExtra("pid_id"));
        RecyclerView tree = (RecyclerView) special.findViewById(R.id.recycleView);
        waitFor(() -> tree.getAdapter() != null);
        assertEquals("行政职业能力测验", text(special.getWindow().getDecorView(), R.id.tv_titleName));
        // The subject has 9 questions, and 2 of the seeded answers fall in it.
        assertEquals("已答2题/共9题", text(special.getWindow().getDecorView(), R.id.tv_questionNum));

        assertEquals(1, tree.getAdapter().getItemCount());
        clickRow(tree, 0);
        // Counting rows: the root alone is 1, opening it adds 3 children for 4, and opening child
        // 1 adds 2 grandchildren for 6.
        assertEquals(4, tree.getAdapter().getItemCount());
        clickRow(tree, 1);
        assertEquals(6, tree.getAdapter().getItemCount());
        assertEquals("逻辑填空", text(tree.findViewHolderForAdapterPosition(2).itemView, R.id.tv_special_name));
        clickRow(tree, 0);
        // Collapsing the root removes its whole subtree and goes back to 1 row; reopening it shows
        // 4, not 6, so the child was collapsed too.
        assertEquals(1, tree.getAdapter().getItemCount());
        clickRow(tree, 0);
        assertEquals(4, tree.getAdapter().getItemCount());
        clickRow(tree, 1);
        assertEquals(6, tree.getAdapter().getItemCount());

        click(special.findViewById(R.id.llSelectQuestion));
        Intent draw = shadowOf(special).getNextStartedActivity();
        assertEquals(DailyPracticeActivity.class.getName(), draw.getComponent().getClassName());
        // 选题 starts practice with intent_papertype 1, the subject id as both id and pid_id, an
        // empty num and the subject name.
        assertEquals(1, draw.getIntExtra("intent_papertype", -1));
        assertEquals("1", draw.getStringExtra("id"));
        assertEquals("1", draw.getStringExtra("pid_id"));
        assertEquals("", draw.getStringExtra("num"));
        assertEquals("行政职业能力测验", draw.getStringExtra("examname"));
    }

    // B13：第一次点每日一练先看新手引导（记下 is_first_daily），再进入每日一练；以后直接进入
    @Test
    public void dailyPracticeShowsGuideOnlyTheFirstTime() throws Exception {
        loginAs(ME, "123456");
        MainActivity main = mainLoaded();
        View day = fragment(main, RefreshSubjectFragment.class).getView().findViewById(R.id.dayExercise);
        click(day);
        NoviceGuideActivity guide = next(main, NoviceGuideActivity.class);
        assertEquals("true", guide.getIntent().getStringExtra("isDaily"));
        click(guide.findViewById(R.id.btn_guide_know));
        // Confirming the guide stores is_first_daily as "1"; "-1" is only the default passed to
        // get.
        assertEquals("1", SpUtil.get(app(), "is_first_daily", "-1"));
        assertTrue(guide.isFinishing());
        Intent daily = shadowOf(guide).getNextStartedActivity();
        assertEquals(DailyPracticeActivity.class.getName(), daily.getComponent().getClassName());
        // The daily practice runs with intent_papertype 2.
        assertEquals(2, daily.getIntExtra("intent_papertype", -1));
        assertEquals("每日一练", daily.getStringExtra("examname"));

        click(day);
        // With the flag stored, the second click skips the guide.
        assertEquals(".DailyPracticeActivity", startedClass(main));
    }

    // B14：我的页显示手机号与头像，各行打开各自页面（服务协议也能打开）；更多应用显示服务端的列表
    @Test
    public void mineTabShowsUserAndOpensItsScreens() throws Exception {
        loginAs(ME, "123456");
        UserDataUtil.setUserImg(app(), "http://content.exam-app.example/img/tabs_app1.png");
        MainActivity main = mainLoaded();
        click(main.findViewById(R.id.rb_mine));
        View v = fragment(main, MineFragment.class).getView();
        assertEquals(ME, text(v, R.id.userName));

        int[] rows = {R.id.rl_more, R.id.rl_about_yt, R.id.rl_using_help, R.id.rlFeedBack, R.id.rl_agreement};
        String[] screens = {".SettingActivity", ".AboutYTActivity", ".UsingHelpActivity", ".FeedBackActivity", ".AgreementActivity"};
        // rows and screens pair up by index; each click's intent is consumed before the next row
        // is tested.
        for (int i = 0; i < rows.length; i++) {
            click(v.findViewById(rows[i]));
            assertEquals(screens[i], startedClass(main));
        }

        click(v.findViewById(R.id.rl_moreApp));
        MoreAppActivity more = next(main, MoreAppActivity.class);
        ListView apps = (ListView) more.findViewById(R.id.lv_more_app);
        waitFor(() -> apps.getAdapter() != null);
        // The two rows come from the stub server's app list.
        assertEquals(2, apps.getAdapter().getCount());
        View app = apps.getAdapter().getView(0, null, apps);
        assertEquals("考试日历", text(app, R.id.setting_moreapp_item_name));
        assertEquals("v2.3.0 | 8.6M", text(app, R.id.setting_moreapp_item_v));
    }

    // 意见反馈：空内容不提交；提交的内容到达服务端，成功后关闭
    @Test
    public void feedbackIsSentToServer() throws Exception {
        loginAs(ME, "123456");
        FeedBackActivity feedback = open(FeedBackActivity.class);
        // An empty submission only shows a toast and sends nothing.
        click(feedback.findViewById(R.id.btn_feedback_submit));
        assertEquals("请输入反馈内容", toast());

        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("希望增加夜间模式");
        click(feedback.findViewById(R.id.btn_feedback_submit));
        waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        // The server log line holds the logged-in phone and the exact text, so the content reached
        // the server.
        assertTrue(server.state.log.contains("feedback " + ME + ": 希望增加夜间模式"));
    }

    // B15：常见问题点开显示答案、再点收起；用户操作打开新手引导（不进入每日一练），功能介绍打开功能页
    @Test
    public void usingHelpOpensAndClosesAnswers() throws Exception {
        loginAs(ME, "123456");
        MainActivity main = mainLoaded();
        click(main.findViewById(R.id.rb_mine));
        click(fragment(main, MineFragment.class).getView().findViewById(R.id.rl_using_help));
        UsingHelpActivity help = next(main, UsingHelpActivity.class);
        ListView list = (ListView) help.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, help.findViewById(R.id.rlCommonProblem).getVisibility());
        assertEquals(4, list.getAdapter().getCount());

        // Clicking row 1 inserts its answer row just below it, so the count goes from 4 to 5; a
        // second click removes it.
        list.performItemClick(null, 1, 1);
        assertEquals(5, list.getAdapter().getCount());
        assertTrue(text(list.getAdapter().getView(2, null, list), R.id.tv_help_desc).startsWith("会。"));
        list.performItemClick(null, 1, 1);
        assertEquals(4, list.getAdapter().getCount());

        click(help.findViewById(R.id.rl_function));
        assertEquals(".FunctionActivity", startedClass(help));
        click(help.findViewById(R.id.rl_operation));
        NoviceGuideActivity guide = next(help, NoviceGuideActivity.class);
        click(guide.findViewById(R.id.btn_guide_know));
        assertTrue(guide.isFinishing());
        // A guide opened from help finishes without starting daily practice, unlike the first
        // daily-practice click.
        assertNull(shadowOf(guide).getNextStartedActivity());
    }
}
