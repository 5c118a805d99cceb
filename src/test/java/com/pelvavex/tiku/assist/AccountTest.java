/*
 * End-to-end account tests that drive the real screens under Robolectric against an in-process
 * server whose state (users, SMS codes, session ids, log) the tests seed and inspect directly.
 * Helpers open the splash and reach the login screen, type into fields, click and then drain the
 * main looper, and wait for the next started activity. Each flow is checked from both sides: the
 * screen reached and the toast shown, plus what the app stored locally (login flag, phone, user
 * id, sid) and what the server recorded, such as the password or the phone bound to a sid. A sid
 * unknown to the server maps to an empty phone, which several assertions use to show that no
 * session is bound.
 */
package com.pelvavex.tiku.assist;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavex.tiku.assist.utils.GreenDaoUtil;
import com.pelvavex.tiku.assist.utils.SpUtil;
import com.pelvavex.tiku.assist.utils.UserDataUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 账号：注册、登录（密码/一键）、找回与修改密码、设置页的缓存与退出登录、会话失效（flag -1）回到登录页。
 */
public class AccountTest extends AppTest {
    /**
     * Eleven digits, so it passes the login screen's length check. It is also the key for server
     * users and SMS codes in every test.
     */
    private static final String PHONE = "13800000000";

    /** 看过引导的用户启动应用：闪屏2秒后到登录页，sid 已取到 */
    private LoginActivity loginScreen() throws Exception {
        // Must be set before the splash opens, so the splash goes straight to the login screen.
        SpUtil.put(app(), "guilde_login", true);
        SplashActivity splash = open(SplashActivity.class);
        // Advances the paused main looper's clock by two seconds, so the splash's delayed step
        // runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // Later assertions compare server.state.phoneOf(sid), so the session id must already be
        // fetched before any login happens.
        waitFor(() -> !UserDataUtil.getSid(app()).isEmpty());
        return next(splash, LoginActivity.class);
    }

    /** 服务端已有的用户（未登录） */
    private void registered(String phone, String password) {
        // Seeds the server's user map keyed by phone, so the registration check, the password
        // check and the recovery flow all find this account.
        State.User user = new State.User();
        user.phone = phone;
        user.password = password;
        user.userId = "7";
        user.username = phone;
        server.state.users.put(phone, user);
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** 点击后让主线程跑完（ButterKnife 的防连点在主线程上复位） */
    private void click(Activity a, int id) {
        // The idle runs the main-thread work queued by the click. Tests click several buttons in a
        // row (e.g. login three times with different bad input), and without it the later clicks
        // would be dropped.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T waitNext(Activity from, Class<T> cls) throws Exception {
        // The next screen can start only after asynchronous work, so this polls. peek leaves the
        // started intent in place for next to pick up.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    /** 短信验证页：填号码、取验证码（服务端日志里的那条短信）、校验，返回下一页 */
    private <T extends Activity> T verifyPhone(Activity page, String use, Class<T> nextPage) throws Exception {
        type(page, R.id.inputPhone, PHONE);
        click(page, R.id.getCode);
        // Codes are stored under "phone|use", e.g. PHONE + "|register" or PHONE + "|retrieve", so
        // the two flows never share a code.
        waitFor(() -> server.state.smsCodes.containsKey(PHONE + "|" + use));
        // Waiting for the toast as well makes sure the app has handled the send response before
        // the code is typed.
        waitFor(() -> "验证码已发送".equals(toast()));
        type(page, R.id.inputCode, server.state.smsCodes.get(PHONE + "|" + use));
        click(page, R.id.nextStep);
        T next = waitNext(page, nextPage);
        // The verified number is passed on as the "phoneNum" extra, which the password screen
        // relies on.
        assertEquals(PHONE, next.getIntent().getStringExtra("phoneNum"));
        return next;
    }

    private void logIn(LoginActivity login, String password) {
        type(login, R.id.inputPhone, PHONE);
        type(login, R.id.inputPwd, password);
        click(login, R.id.immediateLogin);
    }

    @Test
    public void newUserRegistersThenLogsIn() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.immediateRegister);
        RegisterActivity register = next(login, RegisterActivity.class);
        SetPasswordActivity setPwd = verifyPhone(register, "register", SetPasswordActivity.class);

        type(setPwd, R.id.inputPwd, "abc123");
        click(setPwd, R.id.confirmPwd);
        // The success screen appears only after the server has accepted the password, so the
        // server copy can be checked right after.
        RegisterSuccessActivity success = waitNext(setPwd, RegisterSuccessActivity.class);
        assertEquals("abc123", server.state.users.get(PHONE).password);
        assertEquals(PHONE, UserDataUtil.getUserName(app()));
        // 注册流程整体关闭，回到其下的登录页
        click(success, R.id.toLogin);
        assertTrue(register.isFinishing() && setPwd.isFinishing() && success.isFinishing());
        // Only the registration screens close, and the login screen below them stays usable for
        // the login that follows.
        assertFalse(login.isFinishing());

        logIn(login, "abc123");
        waitNext(login, MainActivity.class);
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertTrue(UserDataUtil.getIsLogin(app()));
        assertEquals(PHONE, UserDataUtil.getPhone(app()));
        assertEquals(server.state.users.get(PHONE).userId, UserDataUtil.getUserId(app()));
        // Login also writes a GreenDao user row keyed by phone. The city id value is asserted
        // exactly as stored.
        assertEquals("84", GreenDaoUtil.getUserData(PHONE).getCityId());
        // Shows the server has bound the app's saved sid to this phone, i.e. the session is logged
        // in server-side.
        assertEquals(PHONE, server.state.phoneOf(UserDataUtil.getSid(app())));
    }

    @Test
    public void loginRefusesBadInputLocallyAndWrongPasswordByServer() throws Exception {
        registered(PHONE, "abc123");
        LoginActivity login = loginScreen();
        // Ten digits fail the 11-digit check before any request is made.
        type(login, R.id.inputPhone, "1380000000");
        type(login, R.id.inputPwd, "abc123");
        click(login, R.id.immediateLogin);
        assertEquals("请输入11位手机号码", toast());
        type(login, R.id.inputPhone, PHONE);
        // Five characters fail the 6-to-20 length rule.
        type(login, R.id.inputPwd, "abc12");
        click(login, R.id.immediateLogin);
        assertEquals("请输入6到20位密码", toast());
        // Seven characters pass the length rule, so this reaches the separate check for spaces.
        type(login, R.id.inputPwd, "abc 123");
        click(login, R.id.immediateLogin);
        assertEquals("密码不能包含空格", toast());
        // 进度框只在发出请求时出现
        assertNull(ShadowDialog.getLatestDialog());

        logIn(login, "abc1234");
        waitFor(() -> "密码错误".equals(toast()));
        // After a request, a progress dialog exists but has been dismissed once the error came
        // back.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserDataUtil.getIsLogin(app()));
        // A failed login leaves the sid unbound on the server and no screen opened.
        assertEquals("", server.state.phoneOf(UserDataUtil.getSid(app())));
    }

    @Test
    public void oneTapLoginOpensAccountForTheDeviceNumber() throws Exception {
        // One-tap login reads the device's own number, and no user is seeded, so the test shows
        // the account is created on the fly.
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(PHONE);
        LoginActivity login = loginScreen();
        click(login, R.id.tv_login);
        waitNext(login, MainActivity.class);
        assertTrue(server.state.users.containsKey(PHONE));
        assertTrue(UserDataUtil.getIsLogin(app()));
        assertEquals(PHONE, UserDataUtil.getPhone(app()));
        assertEquals(PHONE, server.state.phoneOf(UserDataUtil.getSid(app())));
    }

    @Test
    public void smsCodeIsRefusedForWrongPhoneOrCode() throws Exception {
        registered(PHONE, "abc123");
        LoginActivity login = loginScreen();
        click(login, R.id.immediateRegister);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.inputPhone, PHONE);
        click(register, R.id.getCode);
        // The number was seeded by registered, so registration refuses to send a code and nothing
        // is stored.
        waitFor(() -> "该手机号已注册".equals(toast()));
        assertTrue(server.state.smsCodes.isEmpty());

        // The login screen is still alive under the register screen, so its button can be tapped
        // directly.
        click(login, R.id.retrievePwd);
        RetrievePwdActivity retrieve = next(login, RetrievePwdActivity.class);
        // A number not in the users map, so recovery refuses it.
        type(retrieve, R.id.inputPhone, "13900000000");
        click(retrieve, R.id.getCode);
        waitFor(() -> "该手机号未注册".equals(toast()));

        type(retrieve, R.id.inputPhone, PHONE);
        click(retrieve, R.id.getCode);
        waitFor(() -> server.state.smsCodes.containsKey(PHONE + "|retrieve"));
        // Builds a six-digit code that is certain to differ from the real one: "111111" if the
        // real code is "000000", otherwise "000000".
        String wrong = server.state.smsCodes.get(PHONE + "|retrieve").equals("000000") ? "111111" : "000000";
        type(retrieve, R.id.inputCode, wrong);
        click(retrieve, R.id.nextStep);
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(retrieve).getNextStartedActivity());
    }

    @Test
    public void retrievedPasswordReplacesTheOldOne() throws Exception {
        registered(PHONE, "abc123");
        LoginActivity login = loginScreen();
        click(login, R.id.retrievePwd);
        RetrievePwdActivity retrieve = next(login, RetrievePwdActivity.class);
        RetrieveSetPwdActivity setPwd = verifyPhone(retrieve, "retrieve", RetrieveSetPwdActivity.class);

        type(setPwd, R.id.inputPwd, "new123");
        type(setPwd, R.id.inputConfirmPwd, "new123");
        click(setPwd, R.id.confirmPwd);
        RetrievePwdSuccessActivity success = waitNext(setPwd, RetrievePwdSuccessActivity.class);
        assertEquals("找回密码成功", toast());
        click(success, R.id.toLogin);
        assertTrue(retrieve.isFinishing() && setPwd.isFinishing() && success.isFinishing());

        // The old password is refused after recovery, then the new one logs in, so the server copy
        // was replaced.
        logIn(login, "abc123");
        waitFor(() -> "密码错误".equals(toast()));
        logIn(login, "new123");
        waitNext(login, MainActivity.class);
    }

    @Test
    public void changePasswordNeedsTheOldOne() throws Exception {
        loginAs(PHONE, "abc123");
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.rl_modify_pwd);
        ModifyPwdActivity modify = next(setting, ModifyPwdActivity.class);
        // A wrong old password must leave the server copy untouched, checked right after the
        // toast.
        type(modify, R.id.inputOldPwd, "abc999");
        type(modify, R.id.inputNewPwd, "new123");
        type(modify, R.id.inputConfirmPwd, "new123");
        click(modify, R.id.confirmModify);
        waitFor(() -> "原密码错误".equals(toast()));
        assertEquals("abc123", server.state.users.get(PHONE).password);

        type(modify, R.id.inputOldPwd, "abc123");
        click(modify, R.id.confirmModify);
        waitFor(() -> "修改密码成功".equals(toast()));
        assertEquals("new123", server.state.users.get(PHONE).password);
        // A successful change closes the modify screen and the settings screen under it.
        assertTrue(modify.isFinishing() && setting.isFinishing());
    }

    @Test
    public void settingsClearCacheAndLogOut() throws Exception {
        loginAs(PHONE, "abc123");
        // Sets a user id that logout must clear to "".
        UserDataUtil.setUserId(app(), "1");
        // Writes 2048 bytes under the cache directory. The settings screen should report 2048 /
        // 1024 = "2.00KB".
        File cached = new File(app().getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = open(SettingActivity.class);
        TextView size = (TextView) setting.findViewById(R.id.cacha_data);
        assertEquals("2.00KB", size.getText().toString());
        click(setting, R.id.rl_clean_sp);
        // After clearing, the size reads "0MB" and the file itself is gone.
        assertEquals("0MB", size.getText().toString());
        assertFalse(cached.exists());

        click(setting, R.id.rl_log_out);
        waitNext(setting, LoginActivity.class);
        assertEquals("退出登录成功", toast());
        assertTrue(setting.isFinishing());
        assertFalse(UserDataUtil.getIsLogin(app()));
        assertEquals("", UserDataUtil.getUserId(app()));
        // Logout clears the login flag and user id but keeps the phone, and the server unbinds the
        // sid.
        assertEquals(PHONE, UserDataUtil.getPhone(app()));
        assertEquals("", server.state.phoneOf(UserDataUtil.getSid(app())));

        // 未登录：没有退出登录一栏，修改密码先去登录
        setting = open(SettingActivity.class);
        assertEquals(View.GONE, setting.findViewById(R.id.rl_log_out).getVisibility());
        click(setting, R.id.rl_modify_pwd);
        next(setting, LoginActivity.class);
    }

    @Test
    public void unknownSessionSendsTheUserToLoginAndTheSameSessionLogsInAgain() throws Exception {
        // 服务端不认识本地保存的会话（例如它重启过）：首页的刷题数据请求得到 flag -1，用户被送到登录页
        loginAs(PHONE, "abc123");
        String sid = UserDataUtil.getSid(app());
        // Emptying the server's session table makes the saved sid unknown to it, while the app
        // still thinks it is logged in.
        server.state.sids.clear();
        // The splash then skips the guide and, with a saved login, goes to the main screen instead
        // of the login screen.
        SpUtil.put(app(), "guilde_login", true);
        SplashActivity splash = open(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        MainActivity main = next(splash, MainActivity.class);
        // The main screen's first data request gets flag -1, which closes it and opens the login
        // screen.
        waitFor(main::isFinishing);
        LoginActivity login = next(main, LoginActivity.class);

        // 用保存的同一个 sid 重新登录，之后"更多应用"的请求不再是 -1
        logIn(login, "abc123");
        main = waitNext(login, MainActivity.class);
        // The app does not fetch a new sid on re-login; the server binds the old one to the phone
        // again.
        assertEquals(sid, UserDataUtil.getSid(app()));
        assertEquals(PHONE, server.state.phoneOf(sid));
        click(main, R.id.rb_mine);
        click(main, R.id.rl_moreApp);
        MoreAppActivity more = next(main, MoreAppActivity.class);
        // An adapter on the list shows the "more apps" request succeeded instead of sending the
        // user back to login.
        waitFor(() -> ((ListView) more.findViewById(R.id.lv_more_app)).getAdapter() != null);
        assertFalse(more.isFinishing());
    }
}
