/*
 * Tests the splash flow: after two seconds the splash screen routes to the guide, the login screen
 * or the main screen. The route depends on login state and the stored guide flag, and a first
 * start fetches a sid from the stub server. The splashFor2s helper pins the delay between 1.9 and
 * 2.0 seconds of looper time.
 */
package com.pelvavex.tiku.assist;

import android.os.Looper;

import com.pelvavex.tiku.assist.utils.SpUtil;
import com.pelvavex.tiku.assist.utils.UserDataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 启动：闪屏2秒后按登录状态与是否看过引导分流；首次启动获取并保存 sid。
 */
public class StartTest extends AppTest {

    private SplashActivity splashFor2s() {
        SplashActivity splash = open(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(1900, TimeUnit.MILLISECONDS);
        // No activity may start in the first 1.9 s; the extra 100 ms must then finish the splash.
        assertNull("2秒内不跳转", shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void firstStartShowsGuideThenLoginAndFetchesSid() throws Exception {
        GuideActivity guide = next(splashFor2s(), GuideActivity.class);
        // The sid is stored asynchronously; the server knows it but maps it to an empty phone
        // because no one has logged in yet.
        waitFor(() -> !UserDataUtil.getSid(app()).isEmpty());
        assertEquals("", server.state.phoneOf(UserDataUtil.getSid(app())));

        guide.findViewById(R.id.guide_enter).performClick();
        next(guide, LoginActivity.class);
        assertEquals(true, SpUtil.get(app(), "guilde_login", false));
    }

    @Test
    public void guideSeenGoesToLogin() {
        SpUtil.put(app(), "guilde_login", true);
        next(splashFor2s(), LoginActivity.class);
    }

    @Test
    public void splashLeftWithBackOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Time is idled past the two-second delay after destroy, so the delayed jump must be
        // cancelled once the screen is left.
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }

    @Test
    public void loggedInGoesToMain() {
        loginAs("13800000001", "123456");
        next(splashFor2s(), MainActivity.class);
    }
}
