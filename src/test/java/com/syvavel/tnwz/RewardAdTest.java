/*
 * Tests the reward-video flow around RecvGoldDialog under Robolectric. The listener stores a
 * loaded ad on the dialog and starts the reward screen; that screen sets
 * AdController.isRewardVedio and toasts; an error or a cached video closes the progress dialog;
 * and doCollectViews adds a close target. The flag is static, so setUp clears it before each test.
 */
package com.syvavel.tnwz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aleck.microtalk.utils.SystemUtils;
import com.aleck.microtalk.view.dialog.ProgressDialog;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.syvavel.tnwz.ad.AdController;
import com.syvavel.tnwz.view.activity.MainActivity;
import com.syvavel.tnwz.view.dialog.RecvGoldDialog;
import com.syvavel.tnwz.view.dialog.RecvGoldDialogShowRewardVedioListener;

import kotlin.jvm.internal.Ref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {
    private Activity activity;
    private RecvGoldDialog dialog;
    private RecvGoldDialogShowRewardVedioListener listener;

    @Before
    public void setUp() {
        AdController.isRewardVedio = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialog = new RecvGoldDialog();
        // The listener reaches the activity through a Kotlin Ref.ObjectRef, the holder Kotlin uses
        // for captured mutable locals.
        Ref.ObjectRef<Activity> ref = new Ref.ObjectRef<>();
        ref.element = activity;
        listener = new RecvGoldDialogShowRewardVedioListener(dialog, ref);
    }

    @Test
    public void loadedAdOpensTheRewardScreenAndItsBarToastsTheReward() throws Exception {
        TTRewardVideoAd ad = new TTRewardVideoAd();
        listener.onRewardVideoAdLoad(ad);
        assertSame(ad, dialog.getVedioAd());

        // Launching the screen the listener started and then idling the looper lets its start-up
        // work run, which sets the flag and shows the toast.
        AppHost.next(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdController.isRewardVedio);
        assertEquals("\u89c2\u770b\u5b8c\u6574\u89c6\u9891\u53ef\u83b7\u5f97\u5956\u52b1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenWithoutTheRewardBarGivesNoToast() {
        // Building only the stub shows that the flag and the toast depend on the reward bar, not
        // on the screen's name.
        Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdController.isRewardVedio);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorAndCachedCloseTheProgress() {
        ProgressDialog progress = ProgressDialog.Companion.createDialog(activity);
        progress.show();
        // The progress is shown again between the two calls, so each of onError and
        // onRewardVideoCached is shown to close it on its own.
        listener.onError(1, "no fill");
        assertFalse(progress.isShowing());

        progress.show();
        listener.onRewardVideoCached();
        assertFalse(progress.isShowing());
    }

    @Test
    public void collectViewsAddsTheCloseTargetAtTheTopRight() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        AdController.doCollectViews(activity);
        ImageView target = (ImageView) content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) target.getLayoutParams();
        // The target is the last child of content: a square of getScaleSize(100), 20 in from the
        // right edge and down 30 % of its size. For a size of 100 on a 480-wide screen that gives
        // leftMargin 360 and topMargin 30.
        int size = SystemUtils.INSTANCE.getScaleSize(activity, 100);
        assertEquals(size, params.width);
        assertEquals(size, params.height);
        assertEquals(SystemUtils.INSTANCE.getScreenWidth(activity) - size - 20, params.leftMargin);
        assertEquals((int) (size * 0.3), params.topMargin);

        // Clicking the target finishes the activity and toasts the reward text.
        target.performClick();
        assertTrue(activity.isFinishing());
        assertEquals("观看完整视频后可获得奖励", ShadowToast.getTextOfLatestToast());
    }

    /** An ordinary screen under the reward screen's name, without its reward bar. */
    public static class Stub_Standard_Portrait_Activity extends Activity {
    }
}
