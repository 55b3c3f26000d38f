/*
 * Runs each AnimateUtils helper on views added to a MainActivity's content frame and checks where
 * it ends: text numbers, alpha, scale, translation, height, repeating swings and a frame
 * animation. The Choreographer is paused, so frames advance only as run() moves the main looper's
 * clock, 10 ms a step, and a test's time is the sum of its run calls. Callbacks append labels to
 * calls, which shows whether each fired, how often and in what order.
 */
package com.syvavel.tnwz.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvavel.tnwz.R;
import com.syvavel.tnwz.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnimateUtilsTest {
    private Activity activity;
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // Frames come only as the app's clock moves, as on a device.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void numbersEndOnTheEndValue() {
        TextView a = view(new TextView(activity));
        TextView b = view(new TextView(activity));
        AnimateUtils.runNumber(a, 3, 120);
        AnimateUtils.runTextNumber(b, 50, 7);
        // After 500 ms both texts show their last argument, whether it is above or below the other
        // number.
        run(500);
        assertEquals("120", a.getText().toString());
        assertEquals("7", b.getText().toString());
    }

    @Test
    public void alphaHelpersEndFullyInOrOut() {
        View in = view(new View(activity));
        View delayedIn = view(new View(activity));
        View out = view(new View(activity));
        View outWithCallback = view(new View(activity));
        delayedIn.setAlpha(0);
        AnimateUtils.runAlphaIn(in, 200);
        AnimateUtils.runAlphaIn(delayedIn, 300, 200);
        AnimateUtils.runAlphaOut(out, 200);
        AnimateUtils.runAlphaOutCallback(outWithCallback, 200, () -> calls.add("out"));
        // At 200 ms the delayed fade has not begun, so its alpha is still the 0 set above; by 800
        // ms every fade is done and the out callback has run once.
        run(200);
        assertEquals(0f, delayedIn.getAlpha(), 0f);
        run(600);
        assertEquals(1f, in.getAlpha(), 0f);
        assertEquals(1f, delayedIn.getAlpha(), 0f);
        assertEquals(0f, out.getAlpha(), 0f);
        assertEquals(0f, outWithCallback.getAlpha(), 0f);
        assertEquals(List.of("out"), calls);
    }

    @Test
    public void scaleHelpersEndAtTheirScale() {
        View bounce = view(new View(activity));
        View scaleBounce = view(new View(activity));
        View scaleIn = view(new View(activity));
        View scaleInTo = view(new View(activity));
        View appear = view(new View(activity));
        View bounce2 = view(new View(activity));
        View bounceOut = view(new View(activity));
        View disappear = view(new View(activity));
        View scaleY = view(new View(activity));
        AnimateUtils.runBounceAnimation(bounce);
        AnimateUtils.runScaleBounce(scaleBounce, 300, 0.5f, 0.5f);
        AnimateUtils.runScaleIn(scaleIn, 300, 0.5f, 0.5f);
        AnimateUtils.runScaleIn(scaleInTo, 300, 0.5f, 0.5f, 1.5f);
        AnimateUtils.runScaleBounceAppear(appear, 0.5f, 0.5f);
        AnimateUtils.runScaleBounce2(bounce2, 0.5f, 0.5f, percent -> calls.add("bounce2"));
        AnimateUtils.runScaleBounceOut(bounceOut, 0.5f, 0.5f, percent -> calls.add("out " + percent));
        AnimateUtils.runScaleDisappear(disappear, 0.5f, 0.5f);
        AnimateUtils.runScaleYIn(scaleY, 300);
        // By 1000 ms every scale helper has ended: most at 1, runScaleIn with its extra argument
        // at 1.5, bounce2 at 1.1, and the out and disappear helpers at 0.
        run(1000);
        assertEquals(1f, bounce.getScaleX(), 0f);
        assertEquals(1f, scaleBounce.getScaleY(), 0f);
        assertEquals(1f, scaleIn.getScaleX(), 0f);
        assertEquals(1.5f, scaleInTo.getScaleY(), 0f);
        assertEquals(1f, appear.getScaleX(), 0f);
        assertEquals(1.1f, bounce2.getScaleX(), 0.0001f);
        assertTrue(calls.contains("bounce2"));
        assertEquals(0f, bounceOut.getScaleX(), 0f);
        // The progress callback of runScaleBounceOut reports 1 exactly once.
        assertEquals(1, calls.stream().filter("out 1"::equals).count());
        assertEquals(0f, disappear.getScaleY(), 0f);
        assertEquals(1f, scaleY.getScaleY(), 0f);
    }

    @Test
    public void translationsEndInPlace() {
        View left = view(new View(activity));
        View right = view(new View(activity));
        View bottom = view(new View(activity));
        left.setTranslationX(-300);
        right.setTranslationX(300);
        // Both slides last 200 ms and start in this order, so their callbacks run left then right.
        AnimateUtils.runTranslationFromLeft(left, 200, () -> calls.add("left"));
        AnimateUtils.runTranslationFromRight(right, 200, () -> calls.add("right"));
        AnimateUtils.runFromBottomAndAlphaIn(activity, bottom, 200);
        run(500);
        assertEquals(0f, left.getTranslationX(), 0f);
        assertEquals(0f, right.getTranslationX(), 0f);
        assertEquals(0f, bottom.getTranslationY(), 0f);
        assertEquals(1f, bottom.getAlpha(), 0f);
        assertEquals(List.of("left", "right"), calls);
    }

    @Test
    public void heightsEndAtMaxHeightAndZero() {
        View appear = view(new View(activity));
        View disappear = view(new View(activity));
        // Heights change through layout params, which exist because view() gives each view 100 by
        // 100 params; appear ends at its 240 target and disappear at 0.
        AnimateUtils.runHeightAppear(appear, 200, 240, () -> calls.add("appear"));
        AnimateUtils.runHeightDisappear(disappear, 200, () -> calls.add("disappear"));
        run(500);
        assertEquals(240, appear.getLayoutParams().height);
        assertEquals(0, disappear.getLayoutParams().height);
        assertEquals(List.of("appear", "disappear"), calls);
    }

    @Test
    public void repeatingHelpersSwingTheViewAndTheShakeWaitsForItsDelay() {
        View bounce = view(new View(activity));
        View translate = view(new View(activity));
        View shake = view(new View(activity));
        AnimateUtils.runBounceInOut(bounce, 1.2f, 400);
        AnimateUtils.runTranslateBounce(translate, 40, 400);
        ValueAnimator shaking = AnimateUtils.runBounceShake(shake, 400, 200);
        // At 110 ms the bounce and translate swings are near their peaks of 1.2 and 40; the
        // tolerances absorb the 10 ms frame steps.
        run(110);
        assertEquals(1.2f, bounce.getScaleX(), 0.02f);
        assertEquals(40f, translate.getTranslationY(), 2f);
        // At 150 ms the shake has not started, because its delay is 200 ms; by 250 ms it has
        // rotated the view.
        run(40);
        assertEquals(0f, shake.getRotation(), 0f);
        run(100);
        assertTrue(shake.getRotation() != 0f);

        // The caller stops the endless shake, as when its screen closes.
        shaking.cancel();
        // After cancel, 100 more ms leave the rotation where it stopped.
        float rotation = shake.getRotation();
        run(100);
        assertEquals(rotation, shake.getRotation(), 0f);
    }

    @Test
    public void frameAnimationShowsTheGivenDrawables() {
        View view = view(new View(activity));
        // Two drawable ids give two frames; the result becomes the view's background, one-shot and
        // already running.
        AnimateUtils.runFrameAnimation(view, new int[]{R.drawable.icon, R.drawable.oppo_check}, false);
        AnimationDrawable frames = (AnimationDrawable) view.getBackground();
        assertEquals(2, frames.getNumberOfFrames());
        assertTrue(frames.isOneShot());
        assertTrue(frames.isRunning());
    }

    /**
     * Adds the view to the activity's content with 100 by 100 FrameLayout params, so it is
     * attached and has the layout params the height helpers change.
     */
    private <T extends View> T view(T view) {
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(view, new FrameLayout.LayoutParams(100, 100));
        return view;
    }

    /** Moves the app's clock by millis, a 10 ms frame at a time. */
    private static void run(long millis) {
        // run(500) is 50 steps; a millis that is not a multiple of 10 rounds up, so run(105) moves
        // 110 ms.
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
