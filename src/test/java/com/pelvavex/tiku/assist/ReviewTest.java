/*
 * Robolectric UI tests for the review screens: the wrong-answer and collection subject lists, the
 * knowledge-point trees, answer parsing with its answer sheet, and the answer history. Several
 * tests first log in and submit paper 113 through the practice screen, so the stub server holds
 * real wrong and unanswered questions. The history tests instead seed State.Record rows straight
 * into server.state.records. Shared helpers idle the main looper after clicks, reach pager pages
 * through the adapter, and wait until lists settle at an exact row count. Most checks read the
 * intent a screen started instead of running the target, and ExamParsingActivity is built directly
 * when its pages matter.
 */
package com.pelvavex.tiku.assist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.tiku.assist.fragment.MultipleChoiceParsingFragment;
import com.pelvavex.tiku.assist.fragment.OpinionParsingFragment;
import com.pelvavex.tiku.assist.fragment.ShortAnswerParsingFragment;
import com.pelvavex.tiku.assist.fragment.SingleParsingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Consumer;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 回顾：错题与收藏的科目、知识点树、答案解析与其答题卡、答题记录（折线图、分页、打开成绩单或继续作答）。
 * 错题来自用户在答题页交的卷（试卷 113：1005 对，1006、1007、1008、1015 答错，1009、1016 未作答）。
 */
@Config(qualifiers = "w360dp-h720dp")
public class ReviewTest extends AppTest {

    /**
     * Used both to log in and as the phone on seeded records, so the records belong to the account
     * the tests use.
     */
    private static final String PHONE = "13800000001";

    // ---------- 帮助 ----------

    private void click(View v) {
        // Idling after the click runs work the click posted, such as toasts, adapter updates and
        // activity starts, before the caller asserts anything.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private ViewPager pager(Activity a) {
        return (ViewPager) a.findViewById(R.id.viewpager);
    }

    /**
     * Callers read getView() on the result, so this only works while getItem hands back the
     * fragment instance the pager has already attached.
     */
    private Fragment page(Activity a, int i) {
        return ((FragmentPagerAdapter) pager(a).getAdapter()).getItem(i);
    }

    /** 在答题页答试卷 113 并交卷 */
    private void submitPaper() throws Exception {
        // The host activity only provides a context for the screen's static launcher; next() then
        // turns the intent it started into a running DailyPracticeActivity.
        DailyPracticeActivity a = start(DailyPracticeActivity.class, host -> DailyPracticeActivity.actionStart(host, 0, "", "113", "综合练习"));
        // Waiting for page 6, the last of the seven questions, makes sure every page has a view
        // before any answer is clicked.
        waitFor(() -> pager(a).getAdapter() != null && page(a, 6).getView() != null);
        // Page 0 gets option 1 and page 1 gets option 0, page 2 takes its wrong-choice view, page
        // 3 gets options 0 and 2, and page 5 gets typed text; pages 4 and 6 get no answer, which
        // fits the two unanswered questions in the class comment.
        choose(a, 0, 1);
        choose(a, 1, 0);
        click(page(a, 2).getView().findViewById(R.id.ll_choice_error));
        choose(a, 3, 0);
        choose(a, 3, 2);
        ((EditText) page(a, 5).getView().findViewById(R.id.et_describe)).setText("不知道");
        // The order matters: headRight opens the answer sheet, and the sheet's own headRight is
        // clicked before tv_submit.
        click(a.findViewById(R.id.headRight));
        DailyAnswerSheetActivity sheet = next(a, DailyAnswerSheetActivity.class);
        click(sheet.findViewById(R.id.headRight));
        click(sheet.findViewById(R.id.tv_submit));
        // Submission is asynchronous, so the test waits for the next started activity to appear
        // before checking that it is the report card.
        waitFor(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        assertEquals(ReportCardActivity.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());
    }

    private void choose(Activity a, int i, int option) {
        // Picks the option-th child of the choice container; calling it twice on one page, as for
        // page 3, selects two options.
        click(((ViewGroup) page(a, i).getView().findViewById(R.id.ll_choice)).getChildAt(option));
    }

    /** 由 starter 从一个页面启动 cls 页面 */
    private <T extends Activity> T start(Class<T> cls, Consumer<Activity> starter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return next(host, cls);
    }

    private ExamParsingActivity parsing(int type, String pidId, String name) throws Exception {
        // The fourth argument is always "0" in these tests; only type, pid_id and name vary.
        ExamParsingActivity a = start(ExamParsingActivity.class, host -> ExamParsingActivity.actionECParse(host, type, pidId, "0", name));
        // Waits for the view of the last page, whatever the page count, so every parsing page is
        // populated before it is inspected.
        waitFor(() -> pager(a).getAdapter() != null && page(a, pager(a).getAdapter().getCount() - 1).getView() != null);
        return a;
    }

    private RecyclerView list(Activity a, int id, int rows) throws Exception {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        // The exact row count, no pending adapter updates and at least one laid-out child must all
        // hold. Callers then read rows with getChildAt, which matches adapter positions only while
        // every row fits on screen, as it does at the configured 360x720dp size.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows
                && !rv.hasPendingAdapterUpdates() && rv.getChildCount() > 0);
        return rv;
    }

    private ErrorKnowledgeActivity knowledge(String from) throws Exception {
        // Builds the intent directly instead of going through a subject list. In these tests, from
        // "1" opens the wrong-answer tree and from "2" opens the collected tree.
        Intent intent = new Intent(app(), ErrorKnowledgeActivity.class).putExtra("pid_id", "1").putExtra("name", "行政职业能力测验").putExtra("from", from);
        return Robolectric.buildActivity(ErrorKnowledgeActivity.class, intent).setup().get();
    }

    private State.Record record(String exampaperId, int paperType, String status, String time, int right, int wrong) {
        State.Record r = new State.Record();
        // Ids follow insertion order: the first record added gets 30001, the second 30002, and so
        // on.
        r.answerid = String.valueOf(30001 + server.state.records.size());
        r.phone = PHONE;
        r.exampaperId = exampaperId;
        r.name = "试卷" + exampaperId;
        r.paperType = paperType;
        r.status = status;
        r.starttime = time;
        // Only status "0" gets an end time; a status "1" record stays unsubmitted and the history
        // list shows it as 未提交.
        r.endtime = "0".equals(status) ? time : null;
        // The first right results are true and the rest false; for example right 2 and wrong 1
        // gives 9001 and 9002 true and 9003 false.
        for (int i = 0; i < right + wrong; i++) {
            r.answers.put("1_1_" + (9001 + i) + "_" + (i + 1), "1");
            r.results.put(String.valueOf(9001 + i), i < right);
        }
        server.state.records.add(r);
        return r;
    }

    // ---------- E27 我的错题、我的收藏 ----------

    @Test
    public void wrongSubjectsCountSubmittedWrongAnswersAndOpenParsingRedoOrKnowledge() throws Exception {
        loginAs(PHONE, "123456");
        submitPaper();
        // After the submission the three subjects show 4, 0 and 2, six in all. These are the six
        // questions not answered correctly, so unanswered questions count as wrong too.
        MyWrongSubjectActivity a = open(MyWrongSubjectActivity.class);
        assertEquals("我的错题", text(a.getWindow().getDecorView(), R.id.headTitle));
        RecyclerView rv = list(a, R.id.recycleView, 3);
        View xingce = rv.getChildAt(0);
        View gongji = rv.getChildAt(1);
        assertEquals("行政职业能力测验", text(xingce, R.id.tv_questionTitle));
        assertEquals("共4道", text(xingce, R.id.tv_questionNum));
        assertEquals("共0道", text(gongji, R.id.tv_questionNum));
        assertEquals("共2道", text(rv.getChildAt(2), R.id.tv_questionNum));

        // A subject with no wrong questions only shows toasts on both entries; the assertNull
        // confirms that neither entry started a screen.
        click(gongji.findViewById(R.id.ll_look));
        assertEquals("当前科目没有试题", toast());
        click(gongji.findViewById(R.id.rl_intent));
        assertEquals("暂无数据", toast());
        assertNull(shadowOf(a).getNextStartedActivity());

        click(xingce.findViewById(R.id.ll_look));
        Intent parse = shadowOf(a).getNextStartedActivity();
        assertEquals(ExamParsingActivity.class.getName(), parse.getComponent().getClassName());
        // The wrong-answer list opens parsing with type 1 and the subject's pid_id.
        assertEquals(1, parse.getIntExtra("type", 0));
        assertEquals("1", parse.getStringExtra("pid_id"));
        click(xingce.findViewById(R.id.ll_reset));
        Intent redo = shadowOf(a).getNextStartedActivity();
        assertEquals(DailyPracticeActivity.class.getName(), redo.getComponent().getClassName());
        // The redo intent passes the subject id twice, the mode "error" and a num equal to the
        // subject's wrong count of 4.
        assertEquals(Arrays.asList("1", "1", "error", "4"), Arrays.asList(redo.getStringExtra("id"), redo.getStringExtra("pid_id"),
                redo.getStringExtra("ty"), redo.getStringExtra("num")));
        click(xingce.findViewById(R.id.rl_intent));
        Intent tree = shadowOf(a).getNextStartedActivity();
        assertEquals(ErrorKnowledgeActivity.class.getName(), tree.getComponent().getClassName());
        assertEquals("1", tree.getStringExtra("from"));
    }

    @Test
    public void collectionsListSeededQuestionsBySubjectWithoutRedo() throws Exception {
        loginAs(PHONE, "123456");
        MyCollectionSubjectActivity a = open(MyCollectionSubjectActivity.class);
        assertEquals("我的收藏", text(a.getWindow().getDecorView(), R.id.headTitle));
        RecyclerView rv = list(a, R.id.recycleView, 3);
        assertEquals("共3道", text(rv.getChildAt(0), R.id.tv_questionNum));
        assertEquals("共1道", text(rv.getChildAt(1), R.id.tv_questionNum));
        // Collections have no redo entry; the row hides ll_reset.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.ll_reset).getVisibility());
        click(rv.getChildAt(1).findViewById(R.id.ll_look));
        Intent parse = shadowOf(a).getNextStartedActivity();
        // The collection list opens parsing with type 2 instead of 1; its tree is marked with from
        // "2".
        assertEquals(2, parse.getIntExtra("type", 0));
        assertEquals("2", parse.getStringExtra("pid_id"));
        click(rv.getChildAt(1).findViewById(R.id.rl_intent));
        assertEquals("2", shadowOf(a).getNextStartedActivity().getStringExtra("from"));
    }

    // ---------- E28 知识点树 ----------

    @Test
    public void knowledgeTreeOpensAndClosesAndEachNodeOpensItsOwnParsingOrRedo() throws Exception {
        loginAs(PHONE, "123456");
        submitPaper();
        ErrorKnowledgeActivity a = knowledge("1");
        RecyclerView rv = list(a, R.id.recycleView, 3);
        assertEquals("行政职业能力测验", text(a.getWindow().getDecorView(), R.id.tv_head_title));
        assertEquals("判断推理", text(rv.getChildAt(2), R.id.tv_name));
        assertEquals("共3道", text(rv.getChildAt(2), R.id.tv_total));

        // Expanding row 2 inserts its two child nodes at positions 3 and 4, so the list goes from
        // 3 to 5 rows.
        click(rv.getChildAt(2).findViewById(R.id.ll_node));
        list(a, R.id.recycleView, 5);
        assertEquals("逻辑判断", text(rv.getChildAt(3), R.id.tv_name));
        assertEquals("共2道", text(rv.getChildAt(3), R.id.tv_total));
        assertEquals("图形推理", text(rv.getChildAt(4), R.id.tv_name));

        click(rv.getChildAt(3).findViewById(R.id.ll_look));
        Intent parse = shadowOf(a).getNextStartedActivity();
        assertEquals(ExamParsingActivity.class.getName(), parse.getComponent().getClassName());
        // A tree node opens parsing with type 4 and its own node id, so 131 refers to the child
        // node and not to its parent 判断推理.
        assertEquals(4, parse.getIntExtra("type", 0));
        assertEquals("下一级节点看它自己的题", "131", parse.getStringExtra("pid_id"));
        click(rv.getChildAt(3).findViewById(R.id.ll_reset));
        Intent redo = shadowOf(a).getNextStartedActivity();
        // Redo from a node uses the node id and that node's own count of 2.
        assertEquals(Arrays.asList("131", "error", "2"), Arrays.asList(redo.getStringExtra("id"), redo.getStringExtra("ty"), redo.getStringExtra("num")));

        // Clicking the same node again collapses it, and the list returns to 3 rows.
        click(rv.getChildAt(2).findViewById(R.id.ll_node));
        list(a, R.id.recycleView, 3);
        click(rv.getChildAt(0).findViewById(R.id.ll_look));
        // Row 0 has no wrong questions, so it toasts and starts nothing.
        assertEquals("当前科目没有试题", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void collectedKnowledgeTreeOpensCollectedParsingAndHasNoRedo() throws Exception {
        loginAs(PHONE, "123456");
        ErrorKnowledgeActivity a = knowledge("2");
        RecyclerView rv = list(a, R.id.recycleView, 3);
        assertEquals("共2道", text(rv.getChildAt(0), R.id.tv_total));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.ll_reset).getVisibility());
        click(rv.getChildAt(0).findViewById(R.id.ll_look));
        Intent parse = shadowOf(a).getNextStartedActivity();
        // The collected tree's node also opens parsing with type 2 and the node's own id, 11.
        assertEquals(2, parse.getIntExtra("type", 0));
        assertEquals("11", parse.getStringExtra("pid_id"));
        // Builds the parsing activity from the captured intent to check that the pager holds just
        // the two collected questions.
        ExamParsingActivity p = Robolectric.buildActivity(ExamParsingActivity.class, parse).setup().get();
        waitFor(() -> pager(p).getAdapter() != null);
        assertEquals("收藏的 1001、1004", 2, pager(p).getAdapter().getCount());
    }

    // ---------- E29 答案解析 ----------

    @Test
    public void parsingShowsRightAndUserAnswersOfEachTypeAndItsSheetJumpsToATappedQuestion() throws Exception {
        loginAs(PHONE, "123456");
        submitPaper();
        ExamParsingActivity a = parsing(1, "1", "行政职业能力测验");
        List<Class<?>> types = new ArrayList<>();
        for (int i = 0; i < pager(a).getAdapter().getCount(); i++) {
            types.add(page(a, i).getClass());
        }
        // Pages follow the question order of the subject, and each question type gets its own
        // parsing fragment class.
        assertEquals(Arrays.asList(SingleParsingFragment.class, OpinionParsingFragment.class, MultipleChoiceParsingFragment.class,
                SingleParsingFragment.class), types);
        View single = page(a, 0).getView();
        assertEquals("C", text(single, R.id.tv_right_answer));
        assertEquals("A", text(single, R.id.tv_current_answer));
        assertTrue(text(single, R.id.tv_parsing).length() > 0);
        assertEquals("正确", text(page(a, 1).getView(), R.id.tv_right_answer));
        assertEquals("错误", text(page(a, 1).getView(), R.id.tv_user_answer));
        assertEquals("AB", text(page(a, 2).getView(), R.id.tv_right_answer));
        assertEquals("AC", text(page(a, 2).getView(), R.id.tv_current_answer));
        // The unanswered question shows 未作答 in place of a user answer.
        assertEquals("未作答", text(page(a, 3).getView(), R.id.tv_current_answer));

        click(a.findViewById(R.id.headRight));
        Intent sheetIntent = shadowOf(a).peekNextStartedActivity();
        // The parsing screen opens the shared answer sheet with intent_papertype -2.
        assertEquals(-2, sheetIntent.getIntExtra("intent_papertype", 0));
        DailyAnswerSheetActivity sheet = next(a, DailyAnswerSheetActivity.class);
        LinearLayout parts = (LinearLayout) sheet.findViewById(R.id.recycleView_ll);
        assertEquals("数学运算、逻辑判断、图形推理各一组", 6, parts.getChildCount());
        RecyclerView last = (RecyclerView) ((ViewGroup) parts.getChildAt(5)).getChildAt(0);
        // Waits for the last group's list to lay out its single question before tapping it.
        waitFor(() -> last.getChildCount() == 1);
        last.getChildAt(0).findViewById(R.id.tv_report).performClick();
        // Tapping a question on the sheet sets result code 2000 on the sheet.
        assertEquals(2000, shadowOf(sheet).getResultCode());
        // Robolectric does not deliver results by itself, so the sheet's result is handed back
        // manually; the pager then jumps to item 3, the last of the four pages.
        shadowOf(a).receiveResult(sheetIntent, 2000, shadowOf(sheet).getResultIntent());
        assertEquals(3, pager(a).getCurrentItem());

        ExamParsingActivity shenlun = parsing(1, "3", "申论");
        assertEquals(ShortAnswerParsingFragment.class, page(shenlun, 0).getClass());
        // The short-answer page shows the text typed during submitSaper's run, 不知道.
        assertEquals("不知道", text(page(shenlun, 0).getView(), R.id.tv_answer_content));

        ExamParsingActivity none = start(ExamParsingActivity.class, host -> ExamParsingActivity.actionECParse(host, 1, "2", "0", "公共基础知识"));
        // Subject 2 has no wrong questions, so the parsing screen finishes itself and shows a
        // toast.
        waitFor(none::isFinishing);
        assertEquals("当前科目没有试题", toast());
    }

    @Test
    public void parsingFiguresAreShrunkToTheTextWidthAndMayStandWithoutTitleText() throws Exception {
        loginAs(PHONE, "123456");
        submitPaper();
        ExamParsingActivity a = parsing(1, "1", "行政职业能力测验");
        ExamParsingActivity shenlun = parsing(1, "3", "申论");
        // 判断题 1007、简答题 1016 只有题图没有题干，多选题 1008 有题干和题图；图都比正文宽
        for (View page : new View[]{page(a, 1).getView(), page(a, 2).getView(), page(shenlun, 1).getView()}) {
            TextView title = (TextView) page.findViewById(R.id.tv_question_title);
            // The figure loads asynchronously; the wait ends once the title holds exactly one
            // ImageSpan.
            waitFor(() -> title.getText() instanceof Spanned && ((Spanned) title.getText()).getSpans(0, title.length(), ImageSpan.class).length == 1);
            Rect bounds = ((Spanned) title.getText()).getSpans(0, title.length(), ImageSpan.class)[0].getDrawable().getBounds();
            // With the 360dp-wide config the expected width is 360 − 48 = 312, and the height
            // keeps a third of it, 312 / 3 = 104.
            assertEquals(360 - 48, bounds.width());
            assertEquals(bounds.width() / 3, bounds.height());
        }
    }

    // ---------- E30 答题记录 ----------

    /** 折线图上各点的正确率，按 x 从左到右 */
    private List<Float> rates(AnswerRecordActivity a) {
        List<Float> rates = new ArrayList<>();
        // Reads the y values of the first data set in entry order, which is left to right on the
        // chart.
        for (Entry e : ((LineChart) a.findViewById(R.id.answer_record_linechart)).getData().getDataSetByIndex(0).getValues()) {
            rates.add(e.getY());
        }
        return rates;
    }

    @Test
    public void answerHistoryChartsAccuracyAndRowsOpenReportCardOrResume() throws Exception {
        loginAs(PHONE, "123456");
        // Seeded before the submission, so it is records.get(0) and the submitted paper becomes
        // records.get(1).
        State.Record open = record("101", 0, "1", "2020-01-01 09:00:00", 0, 0);
        submitPaper();
        AnswerRecordActivity a = open(AnswerRecordActivity.class);
        RecyclerView rv = list(a, R.id.listView, 2);
        assertEquals("2026年北京市行测与申论综合练习", text(rv.getChildAt(0), R.id.prectice_record_title));
        // The submitted paper has 1 right answer out of 7, and 1/7 is about 14.3%, shown as 14%.
        assertEquals("正确率14%", text(rv.getChildAt(0), R.id.prectice_record_zhengquelv));
        assertEquals("共7题", text(rv.getChildAt(0), R.id.prectice_record_totalnum));
        assertEquals("未提交", text(rv.getChildAt(1), R.id.prectice_record_zhengquelv));
        // The unsubmitted record adds no chart point, so only the 14 from the submitted paper is
        // plotted.
        assertEquals(Arrays.asList(14f), rates(a));
        assertEquals("14%", text(a.findViewById(R.id.rlData), R.id.mymarkview_textview));

        click(rv.getChildAt(0).findViewById(R.id.llData));
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportCardActivity.class.getName(), report.getComponent().getClassName());
        // A submitted row opens the report card with that record's answerid and paper id.
        assertEquals(server.state.records.get(1).answerid, report.getStringExtra("answerid"));
        assertEquals("113", report.getStringExtra("exampaper_id"));
        click(rv.getChildAt(1).findViewById(R.id.llData));
        // An unsubmitted row resumes practice with its saved answerid and paper id.
        Intent resume = shadowOf(a).getNextStartedActivity();
        assertEquals(DailyPracticeActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(open.answerid, resume.getStringExtra("answerid"));
        assertEquals("101", resume.getStringExtra("exampaper_id"));
    }

    @Test
    public void answerHistoryLoadsTheNextPageUntilAllRecordsAreShown() throws Exception {
        loginAs(PHONE, "123456");
        for (int i = 1; i <= 12; i++) {
            // Record i has i % 5 right and 1 wrong; for example i = 2 gives 2/3 (66.7%) and i = 5
            // gives 0/1.
            record("10" + (i % 9 + 1), 0, "0", String.format("2024-03-%02d 10:00:00", i), i % 5, 1);
        }
        AnswerRecordActivity a = open(AnswerRecordActivity.class);
        // The first page shows 10 of the 12 records, newest first.
        RecyclerView rv = list(a, R.id.listView, 10);
        assertEquals("新的在前", "2024.03.12", text(rv.getChildAt(0), R.id.prectice_record_time));
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) a.findViewById(R.id.refresh);
        refresh.startLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        // The chart runs from earliest to latest, and fractions are cut down, not rounded: 2/3
        // shows as 66 and 4/5 as 80.
        assertEquals("从早到晚", Arrays.asList(50f, 66f, 75f, 80f, 0f, 50f, 66f, 75f, 80f, 0f, 50f, 66f), rates(a));
        // With every record already loaded, one more load shows a toast and adds no rows.
        refresh.startLoadMore();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有更多数据了", toast());
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void recordTimeCountsLocalDays() throws Exception {
        // The default time zone is JVM-wide, so it is saved here and restored in finally.
        TimeZone saved = TimeZone.getDefault();
        // 本地与 UTC 不在同一天的时区：本地今天 00:00 显示时刻，本地昨天 23:59 显示"昨天"
        boolean east = System.currentTimeMillis() / 3600000 % 24 < 12;
        TimeZone.setDefault(TimeZone.getTimeZone(east ? "GMT+12:00" : "GMT-12:00"));
        try {
            loginAs(PHONE, "123456");
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            // A lenient Calendar turns minute -1 into 23:59 of the previous day.
            c.set(Calendar.MINUTE, east ? 0 : -1);
            c.set(Calendar.SECOND, 30);
            // East case: local today 00:00:30 is 12:00:30 yesterday in UTC. West case: local
            // yesterday 23:59:30 is 11:59:30 today in UTC. The expected text only holds if days
            // are counted in local time.
            record("101", 0, "0", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()), 1, 0);
            AnswerRecordActivity a = open(AnswerRecordActivity.class);
            RecyclerView rv = list(a, R.id.listView, 1);
            assertEquals(east ? "00:00" : "昨天", text(rv.getChildAt(0), R.id.prectice_record_time));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
