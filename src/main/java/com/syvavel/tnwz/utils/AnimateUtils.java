/*
 * Static helpers drive Android view animations. Each one builds a ValueAnimator or
 * AnimationDrawable, starts it at once and writes every animated value straight onto a view
 * property such as scale, alpha, translation, rotation, layout height or text. Pivot-based methods
 * take x and y as fractions of the view's current width and height, so they need a view that has
 * been measured. The infinite animators are returned so the caller can cancel them. The others run
 * to their end, and some report that end through AnimateCallback or ProgreeCallback.
 */
package com.syvavel.tnwz.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.aleck.microtalk.utils.SystemUtils;

public class AnimateUtils {
    /**
     * Builds a fresh frame animation from drawable resource ids at 50 ms per frame, so 10 frames
     * play in 500 ms per pass. It replaces the view's background. With loop false it plays once
     * and holds the last frame.
     */
    public static void runFrameAnimation(View view, int[] frames, boolean loop) {
        AnimationDrawable frameAnimation = new AnimationDrawable();

        for (int i = 0; i < frames.length; i++) {
            frameAnimation.addFrame(view.getContext().getResources().getDrawable(frames[i]), 50); // 每帧50ms
        }

        frameAnimation.setOneShot(!loop);
        view.setBackground(frameAnimation);
        frameAnimation.start();
    }

    /**
     * Scales both axes 1 → 1.2 → 1 over 400 ms around the view's current pivot. The decelerate
     * curve covers the whole path: 1 − (1 − t)² = 0.5 gives t ≈ 0.29, so the peak comes at about
     * 117 ms and the shrink back takes the remaining 283 ms.
     */
    public static void runBounceAnimation(View view) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 1.2f, 1);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleX((float)animation.getAnimatedValue());
            view.setScaleY((float)animation.getAnimatedValue());
        });
        valueAnimator.start();
    }

    /**
     * Grows the view from 0 to full size around the pivot (x·width, y·height). For example, x =
     * 0.5 and y = 1 on a 200×100 view pivot at (100, 100), the bottom centre. The overshoot curve
     * pushes the scale briefly above 1 before it settles.
     */
    public static void runScaleBounce(View view, int duration, float x, float y) {
        // Width and height are read once, here. Before layout they are 0, and the pivot falls to
        // the top-left corner.
        view.setPivotX(x * view.getWidth());
        view.setPivotY(y * view.getHeight());
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleX((float)animation.getAnimatedValue());
            view.setScaleY((float)animation.getAnimatedValue());
        });
        valueAnimator.start();
    }

    /**
     * Shrinks from double size down to 1. The value is 2 − f, so when the overshoot curve takes f
     * past 1 the scale dips slightly below 1 before it settles.
     */
    public static void runScaleIn(View view, int duration, float x, float y) {
        view.setPivotX(x * view.getWidth());
        view.setPivotY(y * view.getHeight());
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(2, 1);
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleX((float)animation.getAnimatedValue());
            view.setScaleY((float)animation.getAnimatedValue());
        });
        valueAnimator.start();
    }

    /**
     * Animates from the current scaleX to endScaleY and writes the value to both axes. A view
     * whose X and Y scales differ therefore becomes uniform on the first frame.
     */
    public static void runScaleIn(View view, int duration, float x, float y, float endScaleY) {
        view.setPivotX(x * view.getWidth());
        view.setPivotY(y * view.getHeight());
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getScaleX(), endScaleY);
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleX((float)animation.getAnimatedValue());
            view.setScaleY((float)animation.getAnimatedValue());
        });
        valueAnimator.start();
    }

    /**
     * Same scale-from-zero as runScaleBounce, with the duration fixed at 500 ms.
     */
    public static void runScaleBounceAppear(View view, float x, float y) {
        view.setPivotX(x *  view.getWidth());
        view.setPivotY(y * view.getHeight());
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleX((float)animation.getAnimatedValue());
            view.setScaleY((float)animation.getAnimatedValue());
        });
        valueAnimator.start();
    }

    /**
     * Runs keyframes 1.1 → 0 → 1.1 over 500 ms with overshoot, so the view collapses and then pops
     * back slightly larger than normal.
     */
    public static void runScaleBounce2(View view, float x, float y, ProgreeCallback callback) {
        view.setPivotX(x *  view.getWidth());
        view.setPivotY(y * view.getHeight());
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.1f, 0, 1.1f);
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleX((float)animation.getAnimatedValue());
            view.setScaleY((float)animation.getAnimatedValue());
            // The float is cast to int, which truncates: 1.1 reports 1 and 0.7 reports 0. The
            // callback therefore sees whole numbers, not a percentage.
            callback.onPregress((int) ((float)animation.getAnimatedValue()));
        });
        valueAnimator.start();
    }

    /**
     * Shrinks linearly from 1 to 0 in 300 ms, then calls onPregress(1) once as a done signal.
     * Android also delivers onAnimationEnd after a cancel, so a cancelled run still reports 1.
     */
    public static void runScaleBounceOut(View view, float x, float y, ProgreeCallback callback) {
        view.setPivotX(x *  view.getWidth());
        view.setPivotY(y * view.getHeight());
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleX((float)animation.getAnimatedValue());
            view.setScaleY((float)animation.getAnimatedValue());
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                callback.onPregress(1);
            }
        } );
        valueAnimator.start();
    }

    /**
     * Shrinks to nothing in 500 ms with deceleration. The view is left at scale 0, not hidden or
     * removed.
     */
    public static void runScaleDisappear(View view, float x, float y) {
        view.setPivotX(x *  view.getWidth());
        view.setPivotY(y * view.getHeight());
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleX((float)animation.getAnimatedValue());
            view.setScaleY((float)animation.getAnimatedValue());
        });
        valueAnimator.start();
    }

    /**
     * Slides the view from its current translationX back to 0 and calls onFinish at the end when a
     * callback is given. Nothing here sets the start offset, so the caller must already have moved
     * the view (negative x for the left) for any motion to show.
     */
    public static void runTranslationFromLeft(View view, int duration, AnimateCallback callback) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getTranslationX(), 0);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setTranslationX((float)animation.getAnimatedValue());
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Counts the text through the integers from start to end in 200 ms at a steady rate. The
     * listener reads the animator itself rather than its argument; both are the same object.
     */
    public static void runTextNumber(TextView textView, int start, int end) {
        // 创建一个ValueAnimator来控制数字的变化
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(200); // 设置动画时长
        valueAnimator.setInterpolator(new LinearInterpolator()); // 可以根据需要设置不同的插值器

        // 启动动画
        valueAnimator.start();
        // 监听动画更新，并将当前值设置到TextView
        valueAnimator.addUpdateListener(animation -> {
            String intermediateValue = String.valueOf(valueAnimator.getAnimatedValue());
            textView.setText(intermediateValue); // 更新TextView内容
        });
    }

    /**
     * Same code as runTranslationFromLeft. The direction comes only from the sign of the offset
     * the caller set beforehand, positive for a slide in from the right.
     */
    public static void runTranslationFromRight(View view, int duration, AnimateCallback callback) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getTranslationX(), 0);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setTranslationX((float)animation.getAnimatedValue());
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Counts from start to end in 400 ms with deceleration. With 0 → 100 the text already shows 75
     * at the halfway time (1 − 0.5² = 0.75), and the last numbers tick slowly.
     */
    public static void runNumber(TextView tv, int start, int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(animation -> {
            tv.setText(String.valueOf((int)animation.getAnimatedValue()));
        });
        valueAnimator.start();
    }

    /**
     * Alpha is forced to 0 before starting, so the view cannot show at its old opacity before the
     * first frame.
     */
    public static void runAlphaIn(View view, int duration) {
        view.setAlpha(0);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.0f);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setAlpha((float)animation.getAnimatedValue());
        });
        valueAnimator.start();
    }

    /**
     * Unlike the two-argument overload, this leaves alpha untouched during startDelay. A visible
     * view stays visible until the delay ends, then drops to 0 and fades in.
     */
    public static void runAlphaIn(View view, int startDelay, int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.0f);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.setStartDelay(startDelay);
        valueAnimator.addUpdateListener(animation -> {
            view.setAlpha((float)animation.getAnimatedValue());
        });
        valueAnimator.start();
    }

    /**
     * Fades from the current alpha, so a half-faded view at 0.5 continues from 0.5 rather than
     * jumping back to 1.
     */
    public static void runAlphaOut(View view, int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getAlpha(), 0);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setAlpha((float)animation.getAnimatedValue());
        });
        valueAnimator.start();
    }

    /**
     * Always fades linearly from 1, whatever the current alpha, and calls onFinish when done if a
     * callback is given.
     */
    public static void runAlphaOutCallback(View view, int duration, AnimateCallback callback) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0.0f);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setAlpha((float)animation.getAnimatedValue());
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }


    /**
     * Pulses the scale forever. CycleInterpolator(1) maps progress t to sin(2πt), so the value is
     * 1 + sin(2πt)·(maxScale − 1). With maxScale 1.2 one cycle goes 1 → 1.2 → 1 → 0.8 → 1. The
     * animator is returned so the caller can cancel it.
     */
    public static ValueAnimator runBounceInOut(View view, float maxScale, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(1, maxScale);
        animator.setInterpolator(new CycleInterpolator(1));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(valueAnimator ->
        {
            float value = (float)valueAnimator.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
        animator.start();
        return animator;
    }


    /**
     * Bobs translationY forever along the same sine. With to = 20 one cycle goes 0 → 20 → 0 → −20
     * → 0, so the view moves both below and above its place.
     */
    public static ValueAnimator runTranslateBounce(View view, int to, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, to);
        animator.setInterpolator(new CycleInterpolator(1));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(valueAnimator ->
        {
            view.setTranslationY((float)valueAnimator.getAnimatedValue());
        });
        animator.start();
        return animator;
    }

    /**
     * Swings the rotation through the listed degrees, alternating sides with the amplitude falling
     * by 5 each step to rest at 0, and repeats forever. The start delay applies before the first
     * run only.
     */
    public static ValueAnimator runBounceShake(View view, int duration, int startDelay) {
        ValueAnimator animator = ValueAnimator.ofFloat(40, -35, 30, -25, 20, -15, 10, -5, 0);
        animator.setInterpolator(new DecelerateInterpolator(1));
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(valueAnimator ->
        {
            float value = (float)valueAnimator.getAnimatedValue();
            view.setRotation(value);
        });
        animator.start();
        return animator;
    }

    /**
     * Collapses the layout height from the view's current height to 0 by rewriting its
     * LayoutParams on every frame. Each rewrite requests a new layout, so siblings close up. The
     * view keeps height 0 afterwards.
     */
    public static void runHeightDisappear(View view, int duration, AnimateCallback callback) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getHeight(), 0.0f);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            // Values are truncated to whole pixels, so 12.9 becomes 12.
            lp.height = (int) (float) animation.getAnimatedValue();
            view.setLayoutParams(lp);
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Expands the layout height from 0 to maxHeight. The target is passed in because a collapsed
     * view has no height of its own to read.
     */
    public static void runHeightAppear(View view, int duration, int maxHeight, AnimateCallback callback) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, maxHeight);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            lp.height = (int) (float) animation.getAnimatedValue();
            view.setLayoutParams(lp);
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Fades in while rising from an offset below its place, using translationY = offset −
     * percent·offset. With an offset of 30 px the view sits 30 px down at the start, 15 px halfway
     * and 0 at the end. No interpolator is set, so the animator's default curve applies.
     */
    public static void runFromBottomAndAlphaIn(Context context, View view, long duration) {
        // The offset is whatever SystemUtils.getScaleSize returns for 10.
        int bottomMarin = SystemUtils.INSTANCE.getScaleSize(context, 10);
        view.setAlpha(0);
        view.setTranslationY(bottomMarin);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.0f);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            float percent = (float) animation.getAnimatedValue();
            view.setAlpha(percent);
            view.setTranslationY(bottomMarin - percent * bottomMarin);
        });
        valueAnimator.start();
    }

    /**
     * Grows only the Y scale from 0 to 1 around the current pivot, using the default interpolator
     * because none is set.
     */
    public static void runScaleYIn(View view, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.0f);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleY((float) animation.getAnimatedValue());
        });
        valueAnimator.start();
    }

    /**
     * Called once when an animation ends, including after a cancel.
     */
    public interface AnimateCallback {
        void onFinish();
    }

    /**
     * Receives an int value from the animation; see the callers for what each value means.
     */
    public interface ProgreeCallback {
        void onPregress(int percent);
    }
}
