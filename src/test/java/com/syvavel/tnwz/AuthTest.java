/*
 * Drives AuthDialog's confirm button against the local BackendServer and reads each outcome from
 * the callback as its code and message. Code 0 means success, 1 a refusal or an unreadable answer,
 * and 2 that the attempts are used up. One dialog, shown in setUp, serves every click of a test.
 */
package com.syvavel.tnwz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.aleck.microtalk.database.ShareData;
import com.syvavel.tnwz.config.Config;
import com.syvavel.tnwz.utils.AuthUtils;
import com.syvavel.tnwz.view.activity.MainActivity;
import com.syvavel.tnwz.view.dialog.AuthDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    private static final String VALID_ID = "11010519491231002X";
    private BackendServer backend;
    private AuthDialog dialog;
    /**
     * Each confirm takes its result off the queue, so at most one result waits at a time and the
     * capacity of 4 is never reached.
     */
    private final BlockingQueue<String> results = new ArrayBlockingQueue<>(4);

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialog = new AuthDialog(activity);
        dialog.show((code, message) -> results.add(code + " " + message));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void validNameAndIdNumberAreVerified() throws Exception {
        assertEquals("0 认证成功", confirm("张三", VALID_ID));
        assertTrue(AuthUtils.authFinished());
    }

    @Test
    public void refusedThenAttemptsUsedUpUntilTheResumeTime() throws Exception {
        for (int attempt = 0; attempt < 3; attempt++) {
            assertEquals("1 认证失败", confirm("张三", "110105194912310021"));
        }
        // After three refusals even the accepted number gets code 2, and the dialog does not count
        // as done.
        assertEquals("2 认证错误次数过多，请稍后再来", confirm("张三", VALID_ID));
        assertFalse(AuthUtils.authFinished());

        // The hour has passed: the attempts are back.
        ShareData.INSTANCE.put(Config.SHAREDATA.INSTANCE.getAUTH_NEXT_RESUME_TIME(), String.valueOf(System.currentTimeMillis() - 1));
        assertEquals("0 认证成功", confirm("张三", VALID_ID));
    }

    @Test
    public void answerThatIsNotJsonIsAFailure() throws Exception {
        // Pointing the auth host at /none makes the answer unreadable as JSON, and the dialog then
        // reports code 1.
        Config.NETWORK.INSTANCE.setAUTH_HOST(backend.host() + "/none");
        assertEquals("1 认证失败", confirm("张三", VALID_ID));
    }

    @Test
    public void emptyFieldsToastTheirOwnMessages() {
        assertEquals("\u59d3\u540d\u4e0d\u5f97\u4e3a\u7a7a", toastOf("", VALID_ID));
        assertEquals("身份证号不得为空", toastOf("张三", ""));
        // Empty fields are caught before any request, so no result reaches the queue.
        assertTrue(results.isEmpty());
    }

    private String confirm(String name, String idNumber) throws InterruptedException {
        toastOf(name, idNumber);
        // poll waits up to 10 s and returns null if no result came.
        return results.poll(10, TimeUnit.SECONDS);
    }

    /**
     * Fills both fields, clicks confirm and returns the latest toast, whatever showed it.
     */
    private String toastOf(String name, String idNumber) {
        dialog.getName().setText(name);
        dialog.getId_number().setText(idNumber);
        dialog.getConfirm().performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}
