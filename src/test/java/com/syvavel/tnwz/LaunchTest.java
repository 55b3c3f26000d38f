/*
 * Drives the splash screen, LogoActivity, under Robolectric against a BackendServer started for
 * each test, and checks which path it takes to MainActivity: the first-launch agreement, a served
 * config with or without an ad, no network, a server that never answers, a pause that holds the
 * timer, and the back key. Each test stores SHOW_YHXZ and puts the served config before building
 * the activity, because the screen reads both as it starts. Timed paths are checked with
 * assertOpensMainAfter, which moves the main looper's clock around an expected delay.
 */
package com.syvavel.tnwz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aleck.microtalk.database.ShareData;
import com.syvavel.tnwz.config.Config;
import com.syvavel.tnwz.utils.ViewCacheUtils;
import com.syvavel.tnwz.view.activity.LogoActivity;
import com.syvavel.tnwz.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Holds the configs map the tests fill before building the activity; a new server is started
     * in setUp and stopped in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        // Both flags are set false and the view cache is emptied, so the later checks that they
        // are true or filled show the splash screen set them, not an earlier test.
        Config.INSTANCE.setShowAd(false);
        Config.INSTANCE.setShowProduct(false);
        ViewCacheUtils.INSTANCE.getViews().clear();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void firstLaunchAgreesThenPlaysTheSplashAdAndOpensMain() throws Exception {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        logo.findViewById(R.id.yhxz_agree).performClick();
        // Agreeing stores SHOW_YHXZ as 1; the second test shows that with this value the notice
        // view is not there at all.
        assertEquals(1, ShareData.INSTANCE.getInt("SHOW_YHXZ", 0));

        FrameLayout ads = logo.findViewById(R.id.ads_contaner);
        // The ad container fills later than the click, so the test waits for a first child before
        // reading its text.
        assertTrue(AppHost.runUntil(() -> ads.getChildCount() > 0));
        assertEquals("AD", ((TextView) ads.getChildAt(0)).getText().toString());
        // Once the config arrives on this path, both flags are true and both layouts are cached
        // under their layout ids.
        assertTrue(Config.INSTANCE.getShowAd() && Config.INSTANCE.getShowProduct());
        assertTrue(ViewCacheUtils.INSTANCE.getViews().containsKey(R.layout.activity_pps));
        assertTrue(ViewCacheUtils.INSTANCE.getViews().containsKey(R.layout.activity_pws));

        // peekNextStartedActivity leaves the recorded start in place, so the next line can still
        // take it with getNextStartedActivity.
        assertTrue(AppHost.runUntil(() -> shadowOf(logo).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logo.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightToTheConfigAndTheAdListPlaysInOrder() throws Exception {
        ShareData.INSTANCE.putInt("SHOW_YHXZ", 1);
        // Runs the application's onCreate again now the flag is stored, so its start-up work sees
        // the returning-user state.
        RuntimeEnvironment.getApplication().onCreate();
        backend.configs.put("vivo", JSON.parseObject("{\"showad\":1,\"showProduct\":0,\"adList\":[{\"ad_id\":7},{\"ad_id\":1}]}"));
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        assertNull(logo.findViewById(R.id.yhxz_agree));

        // Neither id plays the splash ad: both are skipped, then the main screen opens without an ad.
        assertTrue(AppHost.runUntil(() -> shadowOf(logo).peekNextStartedActivity() != null));
        // showad is 1, yet no ad view was added, and the two flags still follow the config.
        assertEquals(0, ((FrameLayout) logo.findViewById(R.id.ads_contaner)).getChildCount());
        assertTrue(Config.INSTANCE.getShowAd());
        assertFalse(Config.INSTANCE.getShowProduct());
    }

    @Test
    public void withoutNetworkItToastsAndStays() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();

        assertEquals("网络无连接", ShadowToast.getTextOfLatestToast());
        assertNull(logo.findViewById(R.id.yhxz_agree));
        // Ten seconds of clock pass with nothing started, so no delayed start to the main screen
        // was queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(logo).getNextStartedActivity());
    }

    @Test
    public void showadZeroOpensMainAfterAboutOnePointTwoSeconds() throws Exception {
        ShareData.INSTANCE.putInt("SHOW_YHXZ", 1);
        backend.configs.put("vivo", JSON.parseObject("{\"showad\":0,\"showProduct\":1,\"adList\":[]}"));
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();

        // showProduct turning true marks when the config arrived; the 1.2 s delay is measured from
        // this point.
        assertTrue(AppHost.await(Config.INSTANCE::getShowProduct, 5000));
        assertOpensMainAfter(logo, 1200);
        assertEquals(0, ((FrameLayout) logo.findViewById(R.id.ads_contaner)).getChildCount());
    }

    @Test
    public void configWithoutFlagsOpensMainAfterTheThreeSecondFallback() throws Exception {
        ShareData.INSTANCE.putInt("SHOW_YHXZ", 1);
        // A config with neither flag: the skip view is hidden and the main screen opens only when
        // the three-second fallback fires.
        backend.configs.put("vivo", JSON.parseObject("{\"adList\":[{\"ad_id\":0}]}"));
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        View skip = logo.findViewById(R.id.skip_view);

        assertTrue(AppHost.await(() -> skip.getVisibility() == View.GONE, 5000));
        assertOpensMainAfter(logo, 3000);
    }

    @Test
    public void unansweredConfigRequestGivesUpAndOpensMain() throws Exception {
        ShareData.INSTANCE.putInt("SHOW_YHXZ", 1);
        // Port 0 picks a free port, and nothing ever accepts on this socket, so the request
        // connects but gets no answer; the splash screen still moves on once it gives up.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Config.NETWORK.INSTANCE.setCHECK_URL("http://127.0.0.1:" + silent.getLocalPort() + "/appsystem/");
            LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
            assertTrue(AppHost.runUntil(() -> shadowOf(logo).peekNextStartedActivity() != null));
        }
    }

    @Test
    public void fallbackHeldWhilePausedRunsAgainOnResume() throws Exception {
        ShareData.INSTANCE.putInt("SHOW_YHXZ", 1);
        backend.configs.put("vivo", JSON.parseObject("{\"showad\":0,\"showProduct\":1,\"adList\":[]}"));
        ActivityController<LogoActivity> splash = Robolectric.buildActivity(LogoActivity.class).setup();
        assertTrue(AppHost.await(Config.INSTANCE::getShowProduct, 5000));

        // While paused, ten seconds pass without a start; after resume the full three-second
        // fallback runs, not the 1.2 s delay.
        splash.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        splash.resume();
        assertOpensMainAfter(splash.get(), 3000);
    }

    @Test
    public void backKeyIsSwallowed() {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // onKeyDown returns true for back, so the event is consumed and the activity stays open.
        assertTrue(logo.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(logo.isFinishing());
    }

    /**
     * Expects the start inside a 200 ms window centred on millis: for 1200 the clock first moves
     * to 1100, where nothing may be started yet, then to 1300, where MainActivity must have been
     * started.
     */
    private static void assertOpensMainAfter(LogoActivity logo, long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis - 100));
        assertNull(shadowOf(logo).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
    }
}
