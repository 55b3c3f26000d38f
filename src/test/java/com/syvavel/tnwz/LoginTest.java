/*
 * Tests LoginActivity's WeChat sign-in under Robolectric. The agreement row must be ticked first;
 * a click then shows a ProgressDialog and sets WxMain.isLoginStart, and wechatAnswers plays
 * WeChat's reply into WXEntryActivity, which binds the code through the BackendServer and stores
 * the returned user. Each test starts from a new DbManager holding one guest user with id u-1 and
 * a reset WxMain state, and counts RefreshUserEvent posts on the default EventBus. tearDown
 * destroys the screen opened by open(), so each test calls open().
 */
package com.syvavel.tnwz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.aleck.microtalk.view.dialog.ProgressDialog;
import com.mixiaoxiao.smoothcompoundbutton.SmoothCheckBox;
import com.syvavel.tnwz.database.DbManager;
import com.syvavel.tnwz.event.RefreshUserEvent;
import com.syvavel.tnwz.model.User;
import com.syvavel.tnwz.view.activity.LoginActivity;
import com.syvavel.tnwz.view.custom.CommonTitleView;
import com.syvavel.tnwz.wxapi.WXEntryActivity;
import com.syvavel.tnwz.wxapi.WxMain;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendServer backend;
    private User guest;
    /**
     * Number of RefreshUserEvent posts seen; a successful sign-in posts one.
     */
    private int refreshed;
    /**
     * Set by open() and destroyed in tearDown.
     */
    private ActivityController<LoginActivity> screen;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        // Clearing the singleton makes getInstance build a new manager, so no cached user carries
        // over from another test.
        DbManager.Companion.setINSTANCE(null);
        guest = new User(null, "u-1");
        DbManager.Companion.getInstance(RuntimeEnvironment.getApplication()).insertUser(guest);
        // WxMain keeps static login flags, which would otherwise carry over from one test to the
        // next.
        WxMain.resetLoginState();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        screen.destroy();
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    @Subscribe
    public void onRefreshUser(RefreshUserEvent event) {
        refreshed++;
    }

    @Test
    public void wechatAnswerIsBoundAndTheReturnedUserStored() throws Exception {
        LoginActivity login = open();
        login.findViewById(R.id.agree_layout).performClick();
        login.findViewById(R.id.wechat_layout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(WxMain.isLoginStart);

        // The back end answers with user u-1 again, so the row is replaced, not added: one row
        // stays, and the cached user becomes a new object rather than guest.
        wechatAnswers("wx-code-1");
        assertTrue(WxMain.isLoginSuccess);
        assertTrue(AppHost.await(login::isFinishing, 5000));
        DbManager db = DbManager.Companion.getINSTANCE();
        List<User> users = db.getMDaoSession().getUserDao().loadAll();
        assertEquals(1, users.size());
        assertEquals("u-1", users.get(0).user_id);
        assertNotSame(guest, db.getCacheUser());
        assertEquals(1, refreshed);
    }

    @Test
    public void failedBindClosesTheProgressAndLeavesTheScreenOpen() throws Exception {
        LoginActivity login = open();
        login.findViewById(R.id.agree_layout).performClick();
        login.findViewById(R.id.wechat_layout).performClick();
        // An empty code closes the progress and shows no toast.
        wechatAnswers("");
        assertTrue(AppHost.await(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertNull(ShadowToast.getTextOfLatestToast());

        // The back end can't be reached.
        backend.stop();
        login.findViewById(R.id.wechat_layout).performClick();
        wechatAnswers("wx-code-2");
        // With the server down the progress still closes, the screen stays open, no refresh is
        // posted and the cached user is still equal to guest.
        assertTrue(AppHost.await(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertFalse(login.isFinishing());
        assertEquals(0, refreshed);
        assertEquals(guest, DbManager.Companion.getINSTANCE().getCacheUser());
    }

    @Test
    public void agreementRowTogglesTheBoxAndLoginWaitsForIt() {
        LoginActivity login = open();
        SmoothCheckBox agree = login.findViewById(R.id.agree);
        // The box ignores its own clicks; only the agree_layout row toggles it, as the next steps
        // show.
        assertFalse(agree.isClickable());

        // Without agreement the click only toasts: no dialog appears and isLoginStart stays false.
        login.findViewById(R.id.wechat_layout).performClick();
        assertEquals("请先同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(WxMain.isLoginStart);

        login.findViewById(R.id.agree_layout).performClick();
        assertTrue(agree.isChecked());
        login.findViewById(R.id.agree_layout).performClick();
        assertFalse(agree.isChecked());

        // Back from WeChat with no answer: the progress closes for another try.
        login.findViewById(R.id.agree_layout).performClick();
        login.findViewById(R.id.wechat_layout).performClick();
        // Pausing and resuming stands for leaving to WeChat and coming back; idling the main
        // looper lets queued work run before the checks.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(WxMain.isLoginStart);
    }

    @Test
    public void linksOpenTheDocumentsAndBackCloses() throws Exception {
        LoginActivity login = open();
        login.findViewById(R.id.privacy_btn).performClick();
        // AppHost.next returns the screen the click started; its texts must include the document's
        // string.
        assertTrue(AppHost.texts(AppHost.next(login)).contains(login.getString(R.string.privacy_text)));
        login.findViewById(R.id.user_protocol).performClick();
        Activity protocol = AppHost.next(login);
        assertTrue(AppHost.texts(protocol).contains(login.getString(R.string.user_protocol_text)));

        ((CommonTitleView) protocol.findViewById(R.id.titleview)).getBack().performClick();
        // The document's back control finished it; the login title bar's back control does the
        // same for the login screen.
        assertTrue(protocol.isFinishing());
        ((CommonTitleView) login.findViewById(R.id.titlebar)).getBack().performClick();
        assertTrue(login.isFinishing());
    }

    private LoginActivity open() {
        // setup runs create, start and resume, so the screen is ready for clicks.
        screen = Robolectric.buildActivity(LoginActivity.class).setup();
        return screen.get();
    }

    /** WeChat's answer to the sign-in, sent through the OpenSDK's channel to WXEntryActivity. */
    private static void wechatAnswers(String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send starts an activity through the application; Robolectric records that start instead
        // of running it, so the next line takes the recorded intent and builds WXEntryActivity
        // with it to handle the reply.
        MMessageActV2.send(app, args);
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }
}
