/*
 * Base class for the Robolectric tests. Before each test it resets the shared stub server and the
 * process-wide statics the app reads, so no test sees state left by an earlier one. Subclasses
 * then use the helpers to open and follow activities, pump the main looper while background
 * network results arrive, read the latest custom toast, and seed a logged-in user on both the
 * server and the device.
 */
package com.pelvavex.tiku.assist;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelvavex.tiku.assist.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.assist.utils.ActivityCollector;
import com.pelvavex.tiku.assist.utils.GreenDaoUtil;
import com.pelvavex.tiku.assist.utils.ToastUtil;
import com.pelvavex.tiku.assist.utils.UserDataUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 测试基类：每个测试用新的替身服务端状态和新的进程级静态量，并提供等待、跳转、吐司等帮助。
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared with subclasses, which read and seed server.state directly to set up a scenario or
     * check what the app sent.
     */
    protected StubServer server;

    /**
     * Runs before every test. Each subclass test starts from an empty server state, first-launch
     * static values, granted runtime permissions, no tracked activities, an enabled click
     * debouncer and no default EventBus.
     */
    @Before
    public void freshProcess() throws Exception {
        server = StubServer.get();
        server.reset();
        // 新进程里这些静态量都是初始值
        MyApplication.flag = 0;
        MyApplication.refreshFragmentFirst = 0;
        MyApplication.examFragmentFirst = 0;
        ToastUtil.mToast = null;
        // 用户在系统权限框中选了允许
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Every public field of ActivityCollector is cast to a List and emptied, so activities
        // from the previous test are not finished or counted again. A public field of another type
        // would make the cast throw here.
        for (Field f : ActivityCollector.class.getFields()) {
            ((List<?>) f.get(null)).clear();
        }
        // ButterKnife 防连点的开关是静态的，上个测试可能没等它复位
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The debouncer flag is only reset by a delayed post. If a test ends before that post
        // runs, every later click would be dropped silently.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Clearing the lazily created default bus makes the next EventBus.getDefault() build a new
        // one, so subscribers registered by earlier tests' fragments no longer receive events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    protected Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** 等待条件成立，其间执行主线程上排队的任务（网络结果经 runOnUiThread 回到主线程） */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // Deadline of 10 seconds of wall-clock time. The condition is checked after each idle of
        // the main looper, so a condition that is already true returns after one idle. The
        // subclasses use waitFor(() -> true) only to flush queued work once.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The 20 ms sleep gives the network threads time to finish before the next idle picks
            // up their runOnUiThread posts.
            Thread.sleep(20);
        }
        fail("等待超时");
    }

    protected <T extends Activity> T open(Class<T> cls) {
        // setup() drives the activity through create, start and resume, so its views exist and its
        // first network calls have started.
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** 打开 from 启动的下一个页面，并检查它是 cls */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be taken only once. Tests that only wait for a start use peekNextStartedActivity
        // instead.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("没有打开新页面", intent);
        if (!intent.getComponent().getClassName().equals(cls.getName())) {
            fail("打开的是 " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** 最近一次 ToastUtil 显示的文字 */
    protected String toast() {
        // Returns null when no toast has been shown in this test. Otherwise it reads the
        // R.id.toastText view of the custom toast layout, not the toast's plain message.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastText)).getText().toString();
    }

    /** 已登录的用户：服务端有此用户和登录的会话，本地有 LoginActivity 登录成功后保存的数据 */
    protected void loginAs(String phone, String password) {
        // The user id is the server's user count plus one, so the first user seeded into a fresh
        // state gets "1".
        State.User user = new State.User();
        user.phone = phone;
        user.password = password;
        user.userId = String.valueOf(server.state.users.size() + 1);
        user.username = phone;
        server.state.users.put(phone, user);
        // The sid is registered on the server and stored locally, so requests the app signs with
        // it resolve to this phone.
        String sid = server.state.newSid();
        server.state.sids.put(sid, phone);
        UserDataUtil.setSid(app(), sid);
        UserDataUtil.setIsLogin(app(), true);
        UserDataUtil.setPhone(app(), phone);
        // The local user row carries exam position 1 and city 全国 with id "84", which is the same
        // id PapersTest.setCity uses to switch back to 全国.
        TableOfUserinfoBean row = new TableOfUserinfoBean();
        row.setExamPostion(1);
        row.setCityName("全国");
        row.setCityId("84");
        row.setPhone(phone);
        GreenDaoUtil.updataUserData(phone, row);
    }
}
