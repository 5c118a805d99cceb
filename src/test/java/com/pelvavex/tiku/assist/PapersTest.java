/*
 * Tests for the papers tab, paper search, city choice and the discover tab. Each test hosts a
 * fragment in a newly built MainActivity and lets the fragment load from the stub server. Some
 * tests switch the network off, or make connections fail, to check cached pages and retries.
 * Network state is controlled in two places: the shadow ConnectivityManager decides what the app
 * is told, and the JVM-wide default ProxySelector decides whether connections can succeed. The
 * @After method restores the proxy selector so a failing network cannot leak into the next test.
 */
package com.pelvavex.tiku.assist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.tiku.assist.bean.PaperDataBean;
import com.pelvavex.tiku.assist.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.assist.control.GreenDaoManager;
import com.pelvavex.tiku.assist.event.PaperRefreshEvent;
import com.pelvavex.tiku.assist.fragment.ExamPaperFragment;
import com.pelvavex.tiku.assist.fragment.FindFragment;
import com.pelvavex.tiku.assist.utils.GreenDaoUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 试卷页、搜索、选择城市与发现页（C16–C20）。
 */
public class PapersTest extends AppTest {

    /**
     * Every test logs in as this phone, and record() and setCity() write data for it.
     */
    private static final String PHONE = "13800000005";
    /**
     * Captured when the class loads, before any test replaces the JVM-wide selector, so restoring
     * it undoes unreachable().
     */
    private static final ProxySelector DEFAULT_PROXY = ProxySelector.getDefault();

    /**
     * Kept from the latest host() call so tests can reach the activity's started intents and drive
     * pause/resume on that same instance.
     */
    private ActivityController<MainActivity> hostController;

    /** 打开主界面并切到 fragment 所在的页签 */
    private <F extends Fragment> F host(int tab, Class<F> cls) {
        // Each call builds a new MainActivity, so calling host() again after changing the city or
        // the network gives a fragment that loads from scratch. Unlike JourneyTest.tab, no looper
        // idle follows the click.
        hostController = Robolectric.buildActivity(MainActivity.class).setup();
        hostController.get().findViewById(tab).performClick();
        for (Fragment f : hostController.get().getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /**
     * Runs even when a test fails midway, so later tests never inherit the unreachable proxy.
     */
    @After
    public void networkBack() {
        ProxySelector.setDefault(DEFAULT_PROXY);
    }

    /** 断网：系统报告无网络，连接也都失败 */
    private void offline() {
        // With no active network info the app is told there is no network before it tries
        // anything. unreachable() also makes any request that is attempted fail.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        unreachable();
    }

    /** 系统报告有网络，连接却都失败 */
    private void unreachable() {
        // Routes every URI through an HTTP proxy at loopback port 1, so connections fail while the
        // ConnectivityManager still reports a network. This depends on the HTTP client consulting
        // the default ProxySelector.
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

    private void online() {
        // Reports a connected Wi-Fi network and removes the failing proxy, which undoes both
        // halves of offline().
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ProxySelector.setDefault(DEFAULT_PROXY);
    }

    /**
     * Adds a record straight to the server state and returns it, so the caller can fill in
     * per-question results as the other-user record in paperRowsOpenByStatus does.
     */
    private State.Record record(String phone, String paperId, String status, String answerId) {
        State.Record r = new State.Record();
        r.phone = phone;
        r.exampaperId = paperId;
        r.status = status;
        r.answerid = answerId;
        server.state.records.add(r);
        return r;
    }

    private static List<PaperDataBean> papers(ListView list) {
        List<PaperDataBean> rows = new ArrayList<>();
        // Skips the header rows, and the adapter is checked on every pass, so an adapter that is
        // not set yet gives an empty list rather than a crash. For example, 1 header and an
        // adapter count of 6 give 5 papers.
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add((PaperDataBean) list.getAdapter().getItem(i));
        }
        return rows;
    }

    private static void clickRow(ListView list, int i) {
        // i counts papers from 0, not list positions. The row view is built afresh and clicked
        // without ever being laid out in the list.
        list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list).findViewById(R.id.rlData).performClick();
    }

    private static int count(RecyclerView rv) {
        // Uses the adapter's item count, not the child count, so rows that would be off-screen or
        // not laid out yet are counted too.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** 轮播图第 i 页的图片（Banner 替身里 ViewPager 的页） */
    private static View slide(View banner, int i) {
        // The first child of the banner is expected to be its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        // Measuring and laying out at 720x300 makes the pager create its page views. Without a
        // layout it has no children to click.
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 300);
        pager.setCurrentItem(i, false);
        // With a single child that child is returned whatever i is. Otherwise children are taken
        // in page order. Before any page exists getChildAt returns null, which the waitFor callers
        // poll for.
        return pager.getChildAt(pager.getChildCount() == 1 ? 0 : i);
    }

    // C16 试卷页：用户所在城市的试卷、轮播图，点轮播图打开网页
    @Test
    public void paperTabShowsTheCitysPapersAndBanner() throws Exception {
        // Checks the first page of papers for the stored city 全国: 5 rows, and a first paper that
        // is not started (status "2"). A banner click then opens WebViewActivity, which passes the
        // banner's link to its WebView.
        loginAs(PHONE, "123456");
        ExamPaperFragment tab = host(R.id.rb_exam, ExamPaperFragment.class);
        ListView list = tab.getView().findViewById(R.id.listView);
        waitFor(() -> papers(list).size() == 5);
        assertEquals("全国", ((TextView) tab.getView().findViewById(R.id.examType)).getText().toString());
        PaperDataBean first = papers(list).get(0);
        assertEquals("2026年国家公务员考试行测真题", first.getExampaper_name());
        assertEquals("2", first.getStatus());

        View banner = tab.getView().findViewById(R.id.banner);
        waitFor(() -> slide(banner, 1) != null);
        slide(banner, 1).performClick();
        Intent intent = shadowOf(hostController.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://content.exam-app.example/article/mock.html", intent.getStringExtra("web_view_url"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("http://content.exam-app.example/article/mock.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // 加载更多：一页 5 份，共 3 页；最后一页之后只提示，不再请求
    @Test
    public void paperListLoadsMorePagesUntilTheLast() throws Exception {
        loginAs(PHONE, "123456");
        ExamPaperFragment tab = host(R.id.rb_exam, ExamPaperFragment.class);
        ListView list = tab.getView().findViewById(R.id.listView);
        TwinklingRefreshLayout refresh = tab.getView().findViewById(R.id.refresh);
        waitFor(() -> papers(list).size() == 5);
        // 加载更多的请求失败：下次再取同一页
        unreachable();
        // With connections refused the load-more fails and shows the failure toast. The page
        // number must not advance, which the next request proves.
        refresh.startLoadMore();
        waitFor(() -> "暂无更多数据".equals(toast()));
        // The proxy is restored directly while the reported network stays unchanged, so only the
        // connection failure is undone.
        ProxySelector.setDefault(DEFAULT_PROXY);
        refresh.startLoadMore();
        waitFor(() -> papers(list).size() == 10);
        refresh.startLoadMore();
        // The pages hold 5 + 5 + 2 = 12 papers. Reaching 10 right after the failure shows that the
        // failed page was requested again.
        waitFor(() -> papers(list).size() == 12);
        refresh.startLoadMore();
        // Checked without waiting: after the last page the "no more data" toast is shown
        // synchronously when load-more starts.
        assertEquals("没有更多数据了", toast());
        // A single idle, after which the count is still 12, shows that no further request was
        // sent.
        waitFor(() -> true);
        assertEquals(12, papers(list).size());
    }

    /**
     * Writes a row for PHONE that carries only the city id and name.
     */
    private void setCity(String id, String name) {
        TableOfUserinfoBean city = new TableOfUserinfoBean();
        city.setCityId(id);
        city.setCityName(name);
        GreenDaoUtil.updataUserData(PHONE, city);
    }

    // 断网：显示按城市存下的第一页；没有存过的城市显示无网络，联网后重新加载
    @Test
    public void offlineShowsTheStoredFirstPageAndRetryReloads() throws Exception {
        // The first fragment loads 全国. The city is then changed to 北京 while that load is still in
        // flight, and the page received is stored under 全国, the city it was requested for.
        loginAs(PHONE, "123456");
        ListView list = host(R.id.rb_exam, ExamPaperFragment.class).getView().findViewById(R.id.listView);
        // 全国的第一页还在路上时，用户已改选了北京：这一页仍存在全国名下
        setCity("1", "北京");
        waitFor(() -> papers(list).size() == 5);

        offline();
        // Reset to 0 before each new host, as freshProcess does, so every new fragment starts as
        // if shown for the first time.
        MyApplication.examFragmentFirst = 0;
        Fragment tab = host(R.id.rb_exam, ExamPaperFragment.class);
        // 北京 has no stored first page, so with no network the fragment shows the no-network view.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.llNoNet).getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.rlData).getVisibility());

        setCity("84", "全国");
        MyApplication.examFragmentFirst = 0;
        ListView cached = host(R.id.rb_exam, ExamPaperFragment.class).getView().findViewById(R.id.listView);
        // Back on 全国, the 5 papers stored earlier are shown without any network, together with the
        // connect-to-network toast.
        assertEquals(5, papers(cached).size());
        assertEquals("请连接网络", toast());

        online();
        // The retry on the first fragment must hide the no-network view and show data. It expects
        // 2 papers, which differs from the 5 stored for 全国.
        tab.getView().findViewById(R.id.reLoad).performClick();
        ListView papers = tab.getView().findViewById(R.id.listView);
        waitFor(() -> papers(papers).size() == 2);
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.rlData).getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.llNoNet).getVisibility());
    }

    // 交卷后（PaperRefreshEvent）试卷页重新加载，显示新的状态和作答人数（超过 999 人显示 999+）；断网时用存下的第一页
    @Test
    public void paperRefreshEventReloadsTheList() throws Exception {
        loginAs(PHONE, "123456");
        ExamPaperFragment tab = host(R.id.rb_exam, ExamPaperFragment.class);
        ListView list = tab.getView().findViewById(R.id.listView);
        waitFor(() -> papers(list).size() == 5);
        // Paper 101 is first in the list. PHONE's submitted record plus 1000 records from other
        // phones give 1 + 1000 = 1001 answers.
        record(PHONE, "101", "0", "a1");
        for (int i = 0; i < 1000; i++) {
            record("139" + i, "101", "0", "b" + i);
        }
        // The fragment is subscribed to the default bus that was recreated in freshProcess, so
        // this post reaches it.
        EventBus.getDefault().post(new PaperRefreshEvent(true));
        waitFor(() -> "0".equals(papers(list).get(0).getStatus()));
        assertEquals("1001", papers(list).get(0).getAnswer_num());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // Counts above 999 are shown capped: 1001 appears as "999+人答过".
        assertEquals("999+人答过", ((TextView) row.findViewById(R.id.tvAnswerNum)).getText().toString());

        // 断网时收到：在主线程上马上换成存下的第一页
        offline();
        // Posted while offline, the event must replace the adapter synchronously, with no waitFor,
        // using the stored first page.
        Object before = list.getAdapter();
        EventBus.getDefault().post(new PaperRefreshEvent(true));
        assertTrue(list.getAdapter() != before);
        // The stored page still shows status "0", which the paper only reached in the reload above
        // (it started as "2"). So the reload overwrote the copy stored for the city.
        assertEquals("0", papers(list).get(0).getStatus());
    }

    // C17 按状态打开试卷：0 成绩单，1 继续答题，2 试卷信息 → 开始答题
    @Test
    public void paperRowsOpenByStatus() throws Exception {
        loginAs(PHONE, "123456");
        // The three papers are set up in three states: 101 submitted by PHONE (status "0"), 102
        // left open by PHONE (status "1"), and 103 answered only by another phone, so for PHONE it
        // is still "2".
        record(PHONE, "101", "0", "a101");
        record(PHONE, "102", "1", "a102");
        State.Record other = record("13900000000", "103", "0", "x103");
        // One right and one wrong answer give the paper info page "1 person, 50.0% average".
        other.results.put("1001", true);
        other.results.put("1002", false);
        ExamPaperFragment tab = host(R.id.rb_exam, ExamPaperFragment.class);
        Activity main = hostController.get();
        ListView list = tab.getView().findViewById(R.id.listView);
        waitFor(() -> papers(list).size() == 5);

        // A submitted paper opens the report card for its own answer sheet, with paper type 0.
        clickRow(list, 0);
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportCardActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("101", report.getStringExtra("exampaper_id"));
        assertEquals("a101", report.getStringExtra("answerid"));
        assertEquals(0, report.getIntExtra("intent_papertype", -1));

        // An open paper resumes straight into the practice with the existing answer id, skipping
        // the info page.
        clickRow(list, 1);
        Intent resume = shadowOf(main).getNextStartedActivity();
        assertEquals(DailyPracticeActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("a102", resume.getStringExtra("answerid"));
        assertEquals("102", resume.getStringExtra("exampaper_id"));
        assertEquals("examadapter", resume.getStringExtra("examFrom"));

        // A paper not yet started goes through the info page, and starting there passes an empty
        // answer id so a new answer sheet is created.
        clickRow(list, 2);
        ExamPaperInfoActivity info = next(main, ExamPaperInfoActivity.class);
        TextView total = (TextView) info.findViewById(R.id.tvAnswerTotal);
        waitFor(() -> total.getText().length() > 0);
        assertEquals("已有1人作答，平均正确率50.0%", total.getText().toString());
        assertEquals("共12题", ((TextView) info.findViewById(R.id.tvPaperNum)).getText().toString());
        info.findViewById(R.id.tvStart).performClick();
        Intent start = shadowOf(info).getNextStartedActivity();
        assertEquals(DailyPracticeActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("103", start.getStringExtra("exampaper_id"));
        assertEquals("", start.getStringExtra("answerid"));
        assertEquals(0, start.getIntExtra("intent_papertype", -1));
        assertEquals("examadapter", start.getStringExtra("examFrom"));
    }

    /**
     * Sets the text and fires the IME search action, which goes through the same editor-action
     * listener as the keyboard's search key.
     */
    private void search(SearchActivity activity, String text) {
        EditText et = (EditText) activity.findViewById(R.id.etSearch);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * History is kept on the local user row as one string, with entries separated by "<p>".
     */
    private String history() {
        return GreenDaoUtil.getUserData(PHONE).getSearch_record();
    }

    // C18 搜索：按名称分页的结果，存进历史；结果行按状态打开（搜索页不带来源）
    @Test
    public void searchFindsPapersByNameInPages() throws Exception {
        // Opened from the papers tab's search bar. Results arrive in pages of 5 and 3, and every
        // search stores its query in the history.
        loginAs(PHONE, "123456");
        ExamPaperFragment tab = host(R.id.rb_exam, ExamPaperFragment.class);
        tab.getView().findViewById(R.id.rl_search).performClick();
        SearchActivity activity = next(hostController.get(), SearchActivity.class);
        // 还没有搜索结果时上拉：没有更多
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) activity.findViewById(R.id.refresh);
        // Load-more before any search has no query to page, so it only shows the no-more toast.
        refresh.startLoadMore();
        assertEquals("没有更多数据了", toast());
        search(activity, "2026");
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.rvSearch);
        waitFor(() -> count(results) == 5);
        // After a single search the history string is the query followed by the separator.
        assertEquals("2026<p>", history());
        // The history block is hidden once results are shown.
        assertEquals(View.GONE, activity.findViewById(R.id.llHistory).getVisibility());

        refresh.startLoadMore();
        waitFor(() -> count(results) == 8);
        refresh.startLoadMore();
        assertEquals("没有更多数据了", toast());

        // Laying out the RecyclerView creates the row views so the first one can be clicked.
        results.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 720, 1280);
        results.getChildAt(0).findViewById(R.id.rlData).performClick();
        ExamPaperInfoActivity info = next(activity, ExamPaperInfoActivity.class);
        info.findViewById(R.id.tvStart).performClick();
        Intent start = shadowOf(info).getNextStartedActivity();
        assertEquals("101", start.getStringExtra("exampaper_id"));
        // A paper started from the search page carries an empty examFrom, unlike the "examadapter"
        // sent from the papers tab.
        assertEquals("", start.getStringExtra("examFrom"));

        // A query with no match shows the empty-result view.
        search(activity, "不存在的试卷");
        waitFor(() -> activity.findViewById(R.id.llWu).getVisibility() == View.VISIBLE);
    }

    // 搜索历史：空文字只提示；最多 5 条，满了去掉最早的；重复的不改；再打开时列出，点一条就搜它
    @Test
    public void searchHistoryKeepsTheLastFive() throws Exception {
        // Opened directly, without MainActivity, because only the search page and the stored
        // history matter here.
        loginAs(PHONE, "123456");
        SearchActivity activity = open(SearchActivity.class);
        search(activity, "   ");
        assertEquals("请输入您搜索的内容", toast());
        // Text made only of spaces counts as empty: only the toast appears, and no history string
        // is created.
        assertNull(history());

        // Traced: a to e fill the 5 slots. The repeated c changes nothing, and f removes the
        // oldest entry a, which gives b, c, d, e, f.
        for (String q : new String[]{"a", "b", "c", "d", "e", "c", "f"}) {
            search(activity, q);
        }
        assertEquals("b<p>c<p>d<p>e<p>f", history());

        SearchActivity again = open(SearchActivity.class);
        RecyclerView rv = (RecyclerView) again.findViewById(R.id.rvHistory);
        assertEquals(5, count(rv));
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        // Clicking a history row runs that search at once. The empty-result view appearing, with
        // the history block hidden, shows the search ran.
        rv.getChildAt(0).performClick();
        waitFor(() -> again.findViewById(R.id.llWu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.llHistory).getVisibility());
    }

    // 本地没有用户行的用户也能搜索（不存历史）
    @Test
    public void userWithoutStoredRowCanSearch() throws Exception {
        loginAs(PHONE, "123456");
        // Deletes every local user row, so the search page finds no row for PHONE.
        GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao().deleteAll();
        SearchActivity activity = open(SearchActivity.class);
        search(activity, "公共基础");
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.rvSearch);
        waitFor(() -> count(results) == 5);
        // Still null after searching, so the search did not create a row just to store history.
        assertNull(GreenDaoUtil.getUserData(PHONE));
    }

    // C19 选择城市：按拼音排序（长、重归 C，厦归 X），字母索引跳到该字母，选中后存下并重新加载该城市的试卷
    @Test
    public void pickCityByPinyinIndexAndReloadPapers() throws Exception {
        // The list must be loaded before the city is changed, so that the pause/resume at the end
        // reloads from a known state.
        loginAs(PHONE, "123456");
        ExamPaperFragment tab = host(R.id.rb_exam, ExamPaperFragment.class);
        ListView list = tab.getView().findViewById(R.id.listView);
        waitFor(() -> papers(list).size() == 5);
        tab.getView().findViewById(R.id.examType).performClick();
        SelectCityActivity activity = next(hostController.get(), SelectCityActivity.class);
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.recycleView);
        // 16 cities are expected from the stub server. currentCity shows the city stored by
        // loginAs.
        waitFor(() -> count(rv) == 16);
        assertEquals("全国", ((TextView) activity.findViewById(R.id.currentCity)).getText().toString());

        List<String> names = new ArrayList<>();
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            // Each position is bound into a new holder, so rows that would be off-screen can still
            // be read without scrolling. The index letter is read from the item's content
            // description.
            RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.cityName)).getText().toString());
            letters.add(String.valueOf(holder.itemView.getContentDescription()));
        }
        List<String> sorted = new ArrayList<>(letters);
        Collections.sort(sorted);
        // The letters must already be in ascending order, so the cities are sorted by the initial
        // of their pinyin, with 重庆 and 长沙 under C and 厦门 under X.
        assertEquals(sorted, letters);
        assertEquals("C", letters.get(names.indexOf("重庆")));
        assertEquals("C", letters.get(names.indexOf("长沙")));
        assertEquals("X", letters.get(names.indexOf("厦门")));
        assertEquals("B", letters.get(0));

        View index = activity.findViewById(R.id.quickIndex);
        // The index bar is split into 26 equal cells, one per letter.
        float cell = index.getHeight() / 26f;
        // The y value 23.5 cells is the middle of the cell at index 23. Counting A as 0, that cell
        // is X.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, cell * 23.5f, 0));
        TextView toastWord = (TextView) activity.findViewById(R.id.toastWord);
        assertEquals("X", toastWord.getText().toString());
        assertEquals(View.VISIBLE, toastWord.getVisibility());
        // One second of looper time lets the posted scroll, and any hiding of the letter overlay,
        // run before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        int x = letters.indexOf("X");
        assertTrue(lm.findFirstVisibleItemPosition() <= x && x <= lm.findLastVisibleItemPosition());

        int changsha = names.indexOf("长沙");
        // Scrolling first is needed because only laid-out positions have a holder to click.
        rv.scrollToPosition(changsha);
        waitFor(() -> rv.findViewHolderForAdapterPosition(changsha) != null);
        rv.findViewHolderForAdapterPosition(changsha).itemView.findViewById(R.id.cityName).performClick();
        // Picking a city stores its id, "4" for 长沙, and closes the page.
        assertTrue(activity.isFinishing());
        assertEquals("4", GreenDaoUtil.getUserData(PHONE).getCityId());

        // Pausing and resuming the host makes the papers tab notice the new city and load its 2
        // papers.
        hostController.pause().resume();
        waitFor(() -> papers(list).size() == 2);
        assertEquals("长沙", ((TextView) tab.getView().findViewById(R.id.examType)).getText().toString());
        assertTrue(papers(list).get(0).getExampaper_name().contains("长沙"));
    }

    // C20 发现页：轮播图、栏目条与分页的文章；文章、轮播图、栏目都在 WebViewActivity2 打开链接
    @Test
    public void discoverTabShowsBannerColumnsAndArticles() throws Exception {
        // The discover tab loads a banner, 4 columns and the articles in pages of 5 and 3.
        loginAs(PHONE, "123456");
        FindFragment tab = host(R.id.rb_find, FindFragment.class);
        Activity main = hostController.get();
        RecyclerView articles = tab.getView().findViewById(R.id.recycleView);
        RecyclerView columns = tab.getView().findViewById(R.id.rv_type);
        // Both lists must be filled before paging, because load-more continues the article list.
        waitFor(() -> count(articles) == 5 && count(columns) == 4);
        assertEquals("发现", ((TextView) tab.getView().findViewById(R.id.tv_headname)).getText().toString());

        TwinklingRefreshLayout refresh = tab.getView().findViewById(R.id.refresh);
        refresh.startLoadMore();
        waitFor(() -> count(articles) == 8);
        refresh.startLoadMore();
        // The third load-more finds no more data: only the toast appears and the count stays at 8.
        waitFor(() -> "没有更多数据了".equals(toast()));
        assertEquals(8, count(articles));

        // Each link opens in WebViewActivity2 with the URL as the "web_view_url" extra. Position 2
        // is the third article.
        articles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.llExamType).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity2.class.getName(), article.getComponent().getClassName());
        assertEquals("http://content.exam-app.example/article/3.html", article.getStringExtra("web_view_url"));

        columns.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("http://content.exam-app.example/column/notice.html", shadowOf(main).getNextStartedActivity().getStringExtra("web_view_url"));

        View banner = tab.getView().findViewById(R.id.banner);
        // The banner item here is slide 0, whereas the papers tab test clicks slide 1.
        slide(banner, 0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity2.class.getName(), web.getComponent().getClassName());
        assertEquals("http://content.exam-app.example/article/news.html", web.getStringExtra("web_view_url"));

        // 回到页签：第一页重新建列表，之后的加载更多接在它后面
        hostController.pause().resume();
        // After pause/resume the first page replaces the list instead of being appended (5, not 8
        // + 5). The next load-more returns to 8, so the page counter was reset too.
        waitFor(() -> count(articles) == 5);
        refresh.startLoadMore();
        waitFor(() -> count(articles) == 8);
    }

    // 发现页断网：无网络页；重新加载取回同样的轮播图、栏目与文章
    @Test
    public void discoverRetryAfterNetworkError() throws Exception {
        loginAs(PHONE, "123456");
        // Offline before the tab is created, so its very first load fails.
        offline();
        FindFragment tab = host(R.id.rb_find, FindFragment.class);
        waitFor(() -> tab.getView().findViewById(R.id.llNoNet).getVisibility() == View.VISIBLE);
        // The refresh layout, which holds the lists, is hidden while the no-network view shows.
        assertEquals(View.GONE, tab.getView().findViewById(R.id.refresh).getVisibility());

        // online() restores both the reported network and the proxy before the retry click.
        online();
        tab.getView().findViewById(R.id.tv_refresh).performClick();
        RecyclerView articles = tab.getView().findViewById(R.id.recycleView);
        RecyclerView columns = tab.getView().findViewById(R.id.rv_type);
        View banner = tab.getView().findViewById(R.id.banner);
        // The retry must bring back the banner as well as both lists. slide() returns null until
        // the banner has pages.
        waitFor(() -> count(articles) == 5 && count(columns) == 4 && slide(banner, 1) != null);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.llNoNet).getVisibility());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.refresh).getVisibility());

        // 加载更多的请求失败：下次再取同一页
        unreachable();
        TwinklingRefreshLayout refresh = tab.getView().findViewById(R.id.refresh);
        refresh.startLoadMore();
        // On the discover tab a failed load-more shows this network-error toast, a different text
        // from the papers tab's failure toast.
        waitFor(() -> "加载失败,请检查网络".equals(toast()));
        ProxySelector.setDefault(DEFAULT_PROXY);
        refresh.startLoadMore();
        // Reaching 5 + 3 = 8 after the failure shows that the failed page was requested again
        // rather than skipped.
        waitFor(() -> count(articles) == 8);
    }
}
