/*
 * End-to-end answering tests under Robolectric against the in-process server. Helpers start the
 * practice screen from a throwaway host activity, reach question fragments through the pager's
 * adapter, answer by clicking views, and open the answer sheet from the header. The sheet intent's
 * "hash_select_answers" map is the shared answer store, and tests read it to check what each
 * question type records. Submitting goes through the sheet's confirm button, then the report card,
 * and results are checked in three places: the server's records and per-question results, the
 * local GreenDao rows, and the report card text.
 */
package com.pelvavex.tiku.assist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.tiku.assist.bean.TableOfMyAnswerBean;
import com.pelvavex.tiku.assist.control.GreenDaoManager;
import com.pelvavex.tiku.assist.fragment.MultipleChoiceFragment;
import com.pelvavex.tiku.assist.fragment.OpinionFragment;
import com.pelvavex.tiku.assist.fragment.ShortAnswerFragment;
import com.pelvavex.tiku.assist.fragment.SingleChoiceFragment;
import com.pelvavex.tiku.assist.utils.ActivityCollector;
import com.pelvavex.tiku.assist.view.ClickSpan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 答题：答题页（四种题型、共用答案）、答题卡（已答、跳题、交卷）、成绩单、抽题、纠错、看图、离线交卷后补交。
 */
public class AnswerTest extends AppTest {

    /**
     * A different number from the account tests, so server records from each suite stay separate.
     */
    private static final String PHONE = "13800000001";
    /**
     * Holds the intent that opened the answer sheet, so a result can later be fed back to the
     * practice screen.
     */
    private Intent sheetIntent;

    // ---------- 帮助 ----------

    /** 由 starter 从一个页面启动答题页，等试题页建好 */
    private DailyPracticeActivity start(Consumer<Activity> starter) throws Exception {
        // The static start methods need a launching activity, so a blank one is built and set up
        // for each start.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        DailyPracticeActivity a = next(host, DailyPracticeActivity.class);
        // Waits until the adapter exists and the last page's fragment has a view, so helpers can
        // reach the views of any page without further waiting.
        waitFor(() -> pager(a).getAdapter() != null && page(a, pager(a).getAdapter().getCount() - 1).getView() != null);
        return a;
    }

    private DailyPracticeActivity paper(String id) throws Exception {
        // Starts paper type 0 with source "examadapter" and the given id, which the sheet intent
        // later reports back unchanged.
        return start(host -> DailyPracticeActivity.actionStart(host, 0, "examadapter", "", id, "试卷" + id));
    }

    private ViewPager pager(Activity a) {
        return (ViewPager) a.findViewById(R.id.viewpager);
    }

    private Fragment page(Activity a, int i) {
        return ((FragmentPagerAdapter) pager(a).getAdapter()).getItem(i);
    }

    /** 第 i 页选第 option 个选项（单选、多选） */
    private void choose(Activity a, int i, int option) {
        ((ViewGroup) page(a, i).getView().findViewById(R.id.ll_choice)).getChildAt(option).performClick();
    }

    /** ButterKnife 的点击在主线程放行下一次点击之前不接受新的点击 */
    private void click(View v) {
        // The idle runs the queued main-thread work that re-enables ButterKnife clicks, so a
        // following click is not dropped.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, String> answered(Intent sheetIntent) {
        // Copies the map so that removing entries does not change the extra inside the intent.
        HashMap<String, String> map = new HashMap<>((HashMap<String, String>) sheetIntent.getSerializableExtra("hash_select_answers"));
        // Unanswered questions are stored as "", so removing them leaves exactly the answered
        // ones.
        map.values().removeIf(String::isEmpty);
        return map;
    }

    /** 点答题页的"答题卡"，打开答题卡（sheetIntent 为打开它的 Intent） */
    private DailyAnswerSheetActivity sheet(Activity a) {
        click(a, R.id.headRight);
        // peek leaves the intent queued, so next below can still pick it up, and the copy is kept
        // for result delivery.
        sheetIntent = shadowOf(a).peekNextStartedActivity();
        return next(a, DailyAnswerSheetActivity.class);
    }

    /** 在答题卡上交卷并确认，等到成绩单被打开 */
    private Intent submit(DailyAnswerSheetActivity sheet) throws Exception {
        // The first click opens the confirm panel and the second confirms. The report screen
        // starts only after the save finishes, hence the wait.
        click(sheet, R.id.headRight);
        click(sheet, R.id.tv_submit);
        waitFor(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        return shadowOf(sheet).peekNextStartedActivity();
    }

    private ReportCardActivity report(DailyAnswerSheetActivity sheet) throws Exception {
        ReportCardActivity report = next(sheet, ReportCardActivity.class);
        // The score is filled in asynchronously, so waiting for non-empty text means the report
        // data has arrived.
        waitFor(() -> text(report, R.id.tv_score).length() > 0);
        return report;
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private List<TableOfMyAnswerBean> localRows() {
        // Clears the session's cached entities so loadAll reads the current rows from the
        // database, not stale copies.
        GreenDaoManager.getInstance().getSession().clear();
        return GreenDaoManager.getInstance().getSession().getTableOfMyAnswerBeanDao().loadAll();
    }

    private State.Record record(String exampaperId, String status, Map<String, String> answers, Map<String, Boolean> results) {
        State.Record r = new State.Record();
        // The id depends on how many records exist, e.g. "20001" for the first seeded record and
        // "20002" for the second.
        r.answerid = String.valueOf(20001 + server.state.records.size());
        r.phone = PHONE;
        r.exampaperId = exampaperId;
        r.status = status;
        r.answers.putAll(answers);
        r.results.putAll(results);
        server.state.records.add(r);
        return r;
    }

    private Map<String, String> map(String... kv) {
        // A TreeMap sorts keys, so comparing with a map of answers does not depend on insertion
        // order. The arguments must come in key-value pairs.
        Map<String, String> m = new TreeMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    // ---------- D21 答题页 ----------

    @Test
    public void questionScreenShowsEachTypeAndKeepsAnswersInOneMap() throws Exception {
        loginAs(PHONE, "123456");
        DailyPracticeActivity a = paper("113");
        // Only this practice screen is registered in the collector's list while it is open.
        assertEquals(Arrays.asList(a), ActivityCollector.dailyActivities);
        List<Class<?>> types = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            types.add(page(a, i).getClass());
        }
        assertEquals(Arrays.asList(SingleChoiceFragment.class, SingleChoiceFragment.class, OpinionFragment.class, MultipleChoiceFragment.class,
                SingleChoiceFragment.class, ShortAnswerFragment.class, ShortAnswerFragment.class), types);

        // Option index 1 on a single-choice page is stored as "2", and the pager moves on by
        // itself.
        choose(a, 0, 1);
        assertEquals("单选后翻到下一题", 1, pager(a).getCurrentItem());
        pager(a).setCurrentItem(2);
        // Choosing "right" on the true/false page stores "1" and also advances, to page 3.
        click(page(a, 2).getView().findViewById(R.id.ll_choice_right));
        assertEquals(3, pager(a).getCurrentItem());
        // Multiple choice toggles: A, C and B are chosen, then B again turns B off, leaving
        // indices 0 and 2, stored as "1,3".
        choose(a, 3, 0);
        choose(a, 3, 2);
        choose(a, 3, 1);
        choose(a, 3, 1);
        ((EditText) page(a, 6).getView().findViewById(R.id.et_describe)).setText("加强培训");

        // The header's sheet button exposes the whole answer map. Page 5's untouched short answer
        // is left out by answered.
        click(a, R.id.headRight);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(map("11301_1_1005_1", "2", "11302_3_1007_3", "1", "11302_2_1008_4", "1,3", "11303_4_1016_7", "加强培训"),
                new TreeMap<>(answered(intent)));
        assertEquals(0, intent.getIntExtra("intent_papertype", -1));
        assertEquals("examadapter", intent.getStringExtra("examFrom"));
        assertEquals("113", intent.getStringExtra("exampaper_id"));
        // Elapsed time is passed as two digits, a colon, then two digits.
        assertTrue(intent.getStringExtra("usetime").matches("\\d\\d:\\d\\d"));
        assertFalse(intent.getStringExtra("startTimeStr").isEmpty());
        assertEquals(7, ((List<?>) intent.getSerializableExtra("data")).size());
    }

    // ---------- D22 答题卡：已答的题号、跳题 ----------

    @Test
    public void lastAnswerOpensTheSheetWhichMarksAnsweredCellsAndJumpsToTappedQuestion() throws Exception {
        loginAs(PHONE, "123456");
        DailyPracticeActivity a = start(host -> DailyPracticeActivity.actionStart(host, 0, "", "101", "行测真题"));
        choose(a, 0, 0);
        // The error choice on page 11 (the last question) opens the sheet by itself, so the intent
        // is taken from the practice screen directly.
        click(page(a, 11).getView().findViewById(R.id.ll_choice_error));
        sheetIntent = shadowOf(a).peekNextStartedActivity();
        DailyAnswerSheetActivity sheet = next(a, DailyAnswerSheetActivity.class);
        LinearLayout parts = (LinearLayout) sheet.findViewById(R.id.recycleView_ll);
        // Each of the three parts adds a title view then a container holding its grid, hence 6
        // children, with grids at 1, 3 and 5.
        assertEquals("三部分各一个标题和一组题号", 6, parts.getChildCount());
        assertEquals("三、判断题", ((TextView) parts.getChildAt(4)).getText().toString());
        RecyclerView first = (RecyclerView) ((ViewGroup) parts.getChildAt(1)).getChildAt(0);
        RecyclerView third = (RecyclerView) ((ViewGroup) parts.getChildAt(5)).getChildAt(0);
        // The grids lay out their cells asynchronously, so the test waits for part one's 5 cells
        // and part three's 4.
        waitFor(() -> first.getChildCount() == 5 && third.getChildCount() == 4);
        // Answered cells get white text and unanswered ones black. Pages 0 and 11 were answered,
        // so cell 0 of part one and the last cell of part three are white.
        assertEquals(Color.WHITE, ((TextView) first.getChildAt(0).findViewById(R.id.tv_report)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) first.getChildAt(1).findViewById(R.id.tv_report)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) third.getChildAt(3).findViewById(R.id.tv_report)).getCurrentTextColor());

        TextView cell10 = (TextView) third.getChildAt(1).findViewById(R.id.tv_report);
        assertEquals("10", cell10.getText().toString());
        cell10.performClick();
        assertTrue(sheet.isFinishing());
        // Tapping a cell finishes the sheet with result code 2000 and the chosen question in the
        // result intent.
        assertEquals(2000, shadowOf(sheet).getResultCode());
        // The result is handed back by hand, because Robolectric does not route it to the practice
        // screen itself.
        shadowOf(a).receiveResult(sheetIntent, 2000, shadowOf(sheet).getResultIntent());
        // Cell "10" is question ten, i.e. pager position 9.
        assertEquals(9, pager(a).getCurrentItem());
    }

    // ---------- D22 交卷：本地与服务器保存，成绩单 ----------

    @Test
    public void dailyPaperSubmitIsSavedLocallyAndOnServerThenReportCardShowsServerScore() throws Exception {
        loginAs(PHONE, "123456");
        // Paper type 2 draws its own paper of five questions, so no paper id is passed.
        DailyPracticeActivity a = start(host -> DailyPracticeActivity.actionStart(host, 2, "", "", "每日一练"));
        assertEquals(5, pager(a).getAdapter().getCount());
        choose(a, 0, 0);
        DailyAnswerSheetActivity sheet = sheet(a);
        click(sheet, R.id.headRight);
        // Four of the five questions are unanswered, so the confirm panel warns before submitting.
        assertEquals("还有试题未做，是否交卷？", text(sheet, R.id.tv_submit_content));
        Intent reportIntent = submit(sheet);
        assertEquals("交卷成功", toast());
        assertTrue(a.isFinishing());

        State.Record r = server.state.records.get(0);
        assertEquals(PHONE, r.phone);
        // Status "0" marks the submitted record, unlike the "1" one registered when answering
        // starts (see the offline test).
        assertEquals("0", r.status);
        assertEquals(2, r.paperType);
        assertTrue(r.exampaperId.matches("90[012]"));
        // All five questions are sent, answered or not.
        assertEquals(5, r.answers.size());
        assertEquals(r.answerid, reportIntent.getStringExtra("answerid"));
        List<TableOfMyAnswerBean> rows = localRows();
        assertEquals("交卷前的本地记录被更新，不留未提交的一条", 1, rows.size());
        assertEquals("1", rows.get(0).getCommit_complete());
        assertEquals(r.answerid, rows.get(0).getAnswer_id());

        ReportCardActivity report = report(sheet);
        // Counts the server's true results. Each of five questions is worth 20%, e.g. 3 right
        // gives "答对 3 题" and "60%".
        int right = r.results.values().stream().mapToInt(b -> b ? 1 : 0).sum();
        assertEquals("答对 " + right + " 题，共 5 题", text(report, R.id.tv_right));
        assertEquals(right * 20 + "%", text(report, R.id.tv_score));
    }

    // ---------- 判分与成绩单的每部分 ----------

    @Test
    public void serverScoresEachTypeAndReportCardShowsEachPart() throws Exception {
        loginAs(PHONE, "123456");
        DailyPracticeActivity a = paper("113");
        choose(a, 0, 1);   // 1005 B 对
        choose(a, 1, 0);   // 1006 A 错
        click(page(a, 2).getView().findViewById(R.id.ll_choice_right)); // 1007 正确 对
        choose(a, 3, 1);   // 1008 B、A 对
        choose(a, 3, 0);
        // 1009 未作答 错
        ((EditText) page(a, 5).getView().findViewById(R.id.et_describe)).setText("村民电商技能不足；合作社产品标准不统一，影响销路。"); // 对
        ((EditText) page(a, 6).getView().findViewById(R.id.et_describe)).setText("多宣传"); // 错
        DailyAnswerSheetActivity sheet = sheet(a);
        submit(sheet);

        Map<String, Boolean> results = server.state.records.get(0).results;
        // The expected results follow the per-line notes above: 4 of 7 right.
        assertEquals("{1005=true, 1006=false, 1007=true, 1008=true, 1009=false, 1015=true, 1016=false}", results.toString());
        ReportCardActivity report = report(sheet);
        // 4 / 7 is 57.14%, shown as "57%".
        assertEquals("57%", text(report, R.id.tv_score));
        LinearLayout bodys = (LinearLayout) report.findViewById(R.id.ll_bodys);
        assertEquals(3, bodys.getChildCount());
        assertEquals("一、数量关系    答对 1/2    50%", ((TextView) bodys.getChildAt(0)).getText().toString());
        // 2 / 3 is 66.67% but is shown as "66%", so part percentages are cut off rather than
        // rounded.
        assertEquals("二、判断推理    答对 2/3    66%", ((TextView) bodys.getChildAt(1)).getText().toString());
        assertEquals("三、申论    答对 1/2    50%", ((TextView) bodys.getChildAt(2)).getText().toString());
    }

    // ---------- D24 专项练习与错题重做的抽题 ----------

    @Test
    public void drawsTakeQuestionsOfTheCategoryOrTheUsersWrongOnes() throws Exception {
        loginAs(PHONE, "123456");
        // A category draw yields three questions from the server, and the sheet receives the paper
        // id shown below.
        DailyPracticeActivity a = start(host -> DailyPracticeActivity.actionStartChouti(host, 1, "13", "1", "", "", "判断推理"));
        assertEquals(3, pager(a).getAdapter().getCount());
        click(a, R.id.headRight);
        Intent sheetIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(1, sheetIntent.getIntExtra("intent_papertype", -1));
        assertEquals("700013", sheetIntent.getStringExtra("exampaper_id"));
        List<?> data = (List<?>) sheetIntent.getSerializableExtra("data");
        assertEquals("图形推理", ((com.pelvavex.tiku.assist.bean.DataBean) data.get(2)).getExampaper_papername());

        // Seeds a submitted paper-101 record with two wrong answers (1007, 1011) and one right one
        // (1008). Only wrong ones are drawn for redo.
        Map<String, Boolean> results = new HashMap<>();
        results.put("1007", false);
        results.put("1008", true);
        results.put("1011", false);
        record("101", "0", new HashMap<>(), results);
        DailyPracticeActivity redo = start(host -> DailyPracticeActivity.actionStartChouti(host, 1, "1", "1", "error", "15", "行政职业能力测验"));
        // Of the two wrong questions, only one belongs to the requested subject.
        assertEquals("只抽该科目的错题", 1, pager(redo).getAdapter().getCount());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DailyPracticeActivity.actionStartChouti(host, 1, "3", "3", "error", "15", "申论");
        DailyPracticeActivity none = next(host, DailyPracticeActivity.class);
        // A draw with no matching questions closes the screen with a toast instead of showing an
        // empty pager.
        waitFor(none::isFinishing);
        assertEquals("当前科目没有试题", toast());
    }

    // ---------- D25 纠错 ----------

    @Test
    public void errorReportNeedsATypeAndIsStoredByTheServer() throws Exception {
        loginAs(PHONE, "123456");
        DailyPracticeActivity a = paper("113");
        pager(a).setCurrentItem(2);
        // Page 2 is question 1007, so the error screen receives that question id and the paper id.
        click(a, R.id.iv_head_submit_error);
        TestErrorActivity report = next(a, TestErrorActivity.class);
        assertEquals("1007", report.getIntent().getStringExtra("question_id"));
        assertEquals("113", report.getIntent().getStringExtra("exampaper_id"));

        // Submitting with no problem type selected is refused locally, and nothing is logged.
        click(report, R.id.tv_head_submit);
        assertEquals("请先选择遇到的问题", toast());
        // Two types are chosen, so the logged entry names both.
        click(report, R.id.ll_error1);
        click(report, R.id.ll_error3);
        click(report, R.id.tv_head_submit);
        waitFor(report::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        assertEquals(1, server.state.log.size());
        String entry = server.state.log.get(0);
        // The server logs one line per report as "feedback|phone|question|paper|…" followed by the
        // chosen type labels.
        assertTrue(entry, entry.startsWith("feedback|" + PHONE + "|1007|113|") && entry.contains("答案有误") && entry.contains("选项有误"));
    }

    // ---------- D26 题中图片 ----------

    @Test
    public void tappedQuestionImageOpensTheImageViewer() throws Exception {
        loginAs(PHONE, "123456");
        DailyPracticeActivity a = paper("113");
        TextView title = (TextView) page(a, 4).getView().findViewById(R.id.tv_question_title);
        // The title is plain text until the image loads. The wait ends when exactly one clickable
        // image span is present.
        waitFor(() -> title.getText() instanceof Spanned && ((Spanned) title.getText()).getSpans(0, title.length(), ClickSpan.class).length == 1);
        // 比正文宽的图缩到正文宽（屏幕宽减 48dp），宽高比不变
        Rect bounds = ((Spanned) title.getText()).getSpans(0, title.length(), ImageSpan.class)[0].getDrawable().getBounds();
        // The image is wider than the text, so it is shrunk to the default 320 screen width minus
        // 48 (272), with height 272 / 3.
        assertEquals(320 - 48, bounds.width());
        assertEquals(bounds.width() / 3, bounds.height());
        ((Spanned) title.getText()).getSpans(0, title.length(), ClickSpan.class)[0].onClick(title);
        ImageViewSmoothActivity viewer = next(a, ImageViewSmoothActivity.class);
        assertEquals("http://content.exam-app.example/img/q1009.png", viewer.getIntent().getStringExtra("src"));
        ImageView img = (ImageView) viewer.findViewById(R.id.img);
        Drawable placeholder = img.getDrawable();
        // The viewer first shows a placeholder. A changed drawable means the real image was
        // loaded.
        waitFor(() -> img.getDrawable() != placeholder);
    }

    @Test
    public void figuresOfTheOtherTypesAreShrunkToTheTextWidthAndMayStandWithoutTitleText() throws Exception {
        loginAs(PHONE, "123456");
        DailyPracticeActivity a = paper("113");
        // 判断题 1007、简答题 1016 只有题图没有题干，多选题 1008 有题干和题图；图都比正文宽
        assertFiguresFillTheText(a, 320 - 48, 2, 3, 6);
    }

    /** 各页题图的宽等于正文宽，高为宽的三分之一（种子图 480×160） */
    private void assertFiguresFillTheText(DailyPracticeActivity a, int textWidth, int... pages) throws Exception {
        for (int i : pages) {
            // Each page may load its image asynchronously, so the wait is per page before the
            // bounds are read.
            TextView title = (TextView) page(a, i).getView().findViewById(R.id.tv_question_title);
            waitFor(() -> title.getText() instanceof Spanned && ((Spanned) title.getText()).getSpans(0, title.length(), ImageSpan.class).length == 1);
            Rect bounds = ((Spanned) title.getText()).getSpans(0, title.length(), ImageSpan.class)[0].getDrawable().getBounds();
            assertEquals(textWidth, bounds.width());
            assertEquals(bounds.width() / 3, bounds.height());
        }
    }

    // 宽屏上比正文窄（300px 以上）的图放宽到正文宽，高随宽等比例
    @Test
    @Config(qualifiers = "w800dp")
    public void figuresNarrowerThanTheTextAreWidenedInProportion() throws Exception {
        loginAs(PHONE, "123456");
        // On an 800-wide screen the text is 752 wide, so images narrower than that are widened to
        // 752, height 752 / 3.
        assertFiguresFillTheText(paper("113"), 800 - 48, 2, 3, 4, 6);
    }

    // ---------- A9 离线交卷，联网后补交 ----------

    @Test
    public void offlineSubmitIsKeptLocallyAndSentWhenTheNetworkComesBack() throws Exception {
        loginAs(PHONE, "123456");
        DailyPracticeActivity a = paper("113");
        choose(a, 0, 1);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network info can be restored later. Setting null makes the app see no
        // connection.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        DailyAnswerSheetActivity sheet = sheet(a);
        Intent reportIntent = submit(sheet);
        assertEquals("交卷成功", toast());
        String local = reportIntent.getStringExtra("answerid");
        // With no network the app creates its own id with the "answerid" prefix instead of one
        // issued by the server.
        assertTrue(local.startsWith("answerid"));
        assertEquals("只有开始答题时登记的未交答卷", "1", server.state.records.get(0).status);
        // The local row is saved with commit flag "0", marking it for later resend.
        assertEquals("0", localRows().get(0).getCommit_complete());
        next(sheet, ReportCardActivity.class);
        // The report card cannot load its score offline and shows the network toast.
        assertEquals("请检查网络设置", toast());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Restoring the network alone changes nothing. The connectivity broadcast is what triggers
        // resending the stored answers.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The flag turns "1" once the resend succeeds, and the row then takes the server's id.
        waitFor(() -> "1".equals(localRows().get(0).getCommit_complete()));
        State.Record r = server.state.records.get(0);
        assertEquals(r.answerid, localRows().get(0).getAnswer_id());
        // The server issues a new id, different from the local placeholder id.
        assertNotEquals(local, r.answerid);
        // The answer chosen offline (option index 1, stored "2") arrives intact and is scored
        // right.
        assertEquals("2", r.answers.get("11301_1_1005_1"));
        assertEquals(true, r.results.get("1005"));
    }
}
