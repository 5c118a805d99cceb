/*
 * End-to-end tests that start at the splash screen and reach each feature only by clicking, the
 * way a user would. Every test logs in through AppTest.loginAs, enters MainActivity through
 * main(), switches tabs with tab(), and follows each started activity with next(). The tests then
 * check both the screens and the records the stub server has kept. answerAndSubmit is the shared
 * path through a practice, its answer sheet and the report card, and several tests use it to
 * produce a submitted record.
 */
package com.pelvavex.tiku.assist;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavex.tiku.assist.bean.PaperDataBean;
import com.pelvavex.tiku.assist.fragment.ExamPaperFragment;
import com.pelvavex.tiku.assist.fragment.RefreshSubjectFragment;
import com.pelvavex.tiku.assist.utils.SpUtil;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 从启动页出发、经各页面串起来的流程：每日一练、专项练习抽题与试卷的交卷（试卷交卷后列表刷新并记入错题）、
 * 中途离开的试卷从试卷页和历史记录继续作答、退出登录。
 */
public class JourneyTest extends AppTest {

    /**
     * The "guilde_login" preference is set to true before the splash opens. Two seconds of looper
     * time then let the splash's delayed navigation run, and next() fails unless that navigation
     * went to MainActivity.
     */
    private MainActivity main() {
        SpUtil.put(app(), "guilde_login", true);
        SplashActivity splash = open(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return next(splash, MainActivity.class);
    }

    private void click(View v) {
        // performClick runs the listener synchronously. The idle afterwards runs anything the
        // listener posted, such as fragment transactions after a tab switch.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the tab button and returns the first attached fragment of the given class. The caller
     * gets an AssertionError named after that class when none is attached.
     */
    private <T extends Fragment> T tab(MainActivity main, int id, Class<T> cls) {
        click(main.findViewById(id));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /** 答第一题的第一个选项，从答题卡交卷，返回成绩单 */
    private ReportCardActivity answerAndSubmit(DailyPracticeActivity practice) throws Exception {
        // The adapter appears only after the questions have loaded from the server.
        ViewPager pager = (ViewPager) practice.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        Fragment first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // The fragment for position 0 has no view until the pager has attached it, so there is no
        // choice list to click before then.
        waitFor(() -> first.getView() != null);
        click(((ViewGroup) first.getView().findViewById(R.id.ll_choice)).getChildAt(0));
        // headRight on the practice opens the answer sheet. On the sheet, headRight and then
        // tv_submit submit the paper, and the submit call's result starts the report
        // asynchronously.
        click(practice.findViewById(R.id.headRight));
        DailyAnswerSheetActivity sheet = next(practice, DailyAnswerSheetActivity.class);
        click(sheet.findViewById(R.id.headRight));
        click(sheet.findViewById(R.id.tv_submit));
        // Uses peek so the intent stays queued for the next() call that follows.
        waitFor(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        ReportCardActivity report = next(sheet, ReportCardActivity.class);
        waitFor(() -> ((TextView) report.findViewById(R.id.tv_score)).length() > 0);
        return report;
    }

    /**
     * A daily practice reached through the novice guide is submitted and saved as one server
     * record with paperType 2 and status "0". Before that, the answer counter shows that nobody
     * has answered yet.
     */
    @Test
    public void dailyPracticeFromThePracticeTab() throws Exception {
        loginAs("13800000001", "123456");
        MainActivity main = main();
        View v = tab(main, R.id.rb_refresh, RefreshSubjectFragment.class).getView();
        waitFor(() -> ((TextView) v.findViewById(R.id.answerNum)).length() > 0);
        assertEquals("已有0个小伙伴作答", ((TextView) v.findViewById(R.id.answerNum)).getText().toString());

        click(v.findViewById(R.id.dayExercise));
        NoviceGuideActivity guide = next(main, NoviceGuideActivity.class);
        click(guide.findViewById(R.id.btn_guide_know));
        answerAndSubmit(next(guide, DailyPracticeActivity.class));
        assertEquals(1, server.state.records.size());
        assertEquals(2, server.state.records.get(0).paperType);
        assertEquals("0", server.state.records.get(0).status);
    }

    /**
     * Drawing a special practice from the first row of the special list yields a paper of type 1.
     * Its record holds 9 results, which is every question of the draw, including the unanswered
     * ones.
     */
    @Test
    public void specialPracticeDrawFromThePracticeTab() throws Exception {
        loginAs("13800000004", "123456");
        MainActivity main = main();
        View v = tab(main, R.id.rb_refresh, RefreshSubjectFragment.class).getView();
        RecyclerView specials = (RecyclerView) v.findViewById(R.id.listView);
        waitFor(() -> specials.getChildCount() > 0);
        click(specials.getChildAt(0));
        SpecialPracticeActivity special = next(main, SpecialPracticeActivity.class);
        click(special.findViewById(R.id.llSelectQuestion));
        answerAndSubmit(next(special, DailyPracticeActivity.class));
        assertEquals(1, server.state.records.get(0).paperType);
        assertEquals(9, server.state.records.get(0).results.size());
    }

    /**
     * The first exam paper starts with status "2", the not-started state that opens the paper info
     * page. After submitting, the reloaded list shows status "0" and 1 answer. The wrong-question
     * list then shows 6 questions: the wrong answer plus the questions left unanswered.
     */
    @Test
    public void examPaperFromThePapersTabRefreshesTheList() throws Exception {
        loginAs("13800000002", "123456");
        MainActivity main = main();
        ExamPaperFragment papers = tab(main, R.id.rb_exam, ExamPaperFragment.class);
        ListView list = (ListView) papers.getView().findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        int first = list.getHeaderViewsCount();
        assertEquals("2", ((PaperDataBean) list.getAdapter().getItem(first)).getStatus());

        // Builds a new row view for the first paper and clicks it. The click reaches the app only
        // because the adapter sets the listener inside getView.
        list.getAdapter().getView(first, null, list).findViewById(R.id.rlData).performClick();
        ExamPaperInfoActivity info = next(main, ExamPaperInfoActivity.class);
        click(info.findViewById(R.id.tvStart));
        answerAndSubmit(next(info, DailyPracticeActivity.class));
        waitFor(() -> "0".equals(((PaperDataBean) list.getAdapter().getItem(first)).getStatus()));
        assertEquals("1", ((PaperDataBean) list.getAdapter().getItem(first)).getAnswer_num());

        // 刷题页的"我的错题"里有这次答错和没答的题
        View v = tab(main, R.id.rb_refresh, RefreshSubjectFragment.class).getView();
        click(v.findViewById(R.id.myError));
        MyWrongSubjectActivity wrong = next(main, MyWrongSubjectActivity.class);
        RecyclerView subjects = (RecyclerView) wrong.findViewById(R.id.recycleView);
        waitFor(() -> subjects.getChildCount() > 0);
        assertEquals("共6道", ((TextView) subjects.getChildAt(0).findViewById(R.id.tv_questionNum)).getText().toString());
    }

    /**
     * Leaving a paper before submitting leaves an open record with status "1". Resuming it, first
     * from the history and then from the papers tab, must reuse that same record: after submitting
     * there is still one record, and the same object now has status "0".
     */
    @Test
    public void paperLeftBeforeSubmittingResumesFromThePapersTabAndTheHistory() throws Exception {
        loginAs("13800000005", "123456");
        MainActivity main = main();
        ListView list = (ListView) tab(main, R.id.rb_exam, ExamPaperFragment.class).getView().findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        int first = list.getHeaderViewsCount();
        list.getAdapter().getView(first, null, list).findViewById(R.id.rlData).performClick();
        ExamPaperInfoActivity info = next(main, ExamPaperInfoActivity.class);
        click(info.findViewById(R.id.tvStart));
        DailyPracticeActivity left = next(info, DailyPracticeActivity.class);
        ViewPager pager = (ViewPager) left.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        // Going back once the questions have loaded is enough for the server to hold an open
        // answer sheet for this paper.
        click(left.findViewById(R.id.headBack));
        State.Record open = server.state.records.get(0);
        assertEquals("1", open.status);

        // 下次启动：历史记录里是"未提交"，点它带着这份答卷的 ID 继续答题
        main = main();
        click(tab(main, R.id.rb_refresh, RefreshSubjectFragment.class).getView().findViewById(R.id.historyRecord));
        AnswerRecordActivity history = next(main, AnswerRecordActivity.class);
        RecyclerView records = (RecyclerView) history.findViewById(R.id.listView);
        waitFor(() -> records.getChildCount() == 1);
        assertEquals("未提交", ((TextView) records.getChildAt(0).findViewById(R.id.prectice_record_zhengquelv)).getText().toString());
        click(records.getChildAt(0).findViewById(R.id.llData));
        assertEquals(open.answerid, next(history, DailyPracticeActivity.class).getIntent().getStringExtra("answerid"));

        // 试卷页这一行是"继续作答"：从这里继续作答并交卷，成绩单是同一份答卷的，这一行变成已交卷
        ListView again = (ListView) tab(main, R.id.rb_exam, ExamPaperFragment.class).getView().findViewById(R.id.listView);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() > again.getHeaderViewsCount());
        View row = again.getAdapter().getView(first, null, again);
        assertEquals(R.drawable.exampaper_btn1, shadowOf(((ImageView) row.findViewById(R.id.ivAnswer)).getDrawable()).getCreatedFromResId());
        row.findViewById(R.id.rlData).performClick();
        ReportCardActivity report = answerAndSubmit(next(main, DailyPracticeActivity.class));
        assertEquals(open.answerid, report.getIntent().getStringExtra("answerid"));
        assertEquals(1, server.state.records.size());
        assertEquals("0", open.status);
        waitFor(() -> "0".equals(((PaperDataBean) again.getAdapter().getItem(first)).getStatus()));
    }

    /**
     * Logging out from settings opens the login page and finishes MainActivity. The last assertion
     * expects the server to return an empty phone for the sid still stored on the device, so the
     * server session has been ended.
     */
    @Test
    public void logOutFromTheMineTab() throws Exception {
        loginAs("13800000003", "123456");
        MainActivity main = main();
        click(main.findViewById(R.id.rb_mine));
        click(main.findViewById(R.id.rl_more));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting.findViewById(R.id.rl_log_out));
        waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
        next(setting, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", server.state.phoneOf(com.pelvavex.tiku.assist.utils.UserDataUtil.getSid(app())));
    }
}
