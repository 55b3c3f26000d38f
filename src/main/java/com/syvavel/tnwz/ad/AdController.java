/*
 * Works on the view tree of an activity's content frame. doCollectViews overlays a scaled square
 * ImageView near the top-right corner; tapping it finishes the activity and shows a toast.
 * checkReward walks the whole content tree through collectViewsExt and sets the static
 * isRewardVedio flag when any view's resource entry name equals "tt_video_reward_bar", ignoring
 * case. Nothing here resets the flag to false.
 */
package com.syvavel.tnwz.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aleck.microtalk.utils.SystemUtils;
import com.aleck.microtalk.utils.ToastUtils;

public class AdController {
    public static int index = 0;
    public static boolean isRewardVedio = false;

    public static void doCollectViews(Activity activity) {
        FrameLayout contentView = activity.findViewById(android.R.id.content);
        ImageView view = new ImageView(activity);
        int size = SystemUtils.INSTANCE.getScaleSize(activity, 100);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        // Keeps the image's right edge 20 px inside the screen width. For example, a width of 1080
        // and a size of 300 give a left margin of 760 and a top margin of 90.
        layoutParams.leftMargin = SystemUtils.INSTANCE.getScreenWidth(activity) - size - 20;
        layoutParams.topMargin = (int) (size * 0.3);
        view.setOnClickListener(v -> {
            activity.finish();
            ToastUtils.INSTANCE.showToast(activity, "观看完整视频后可获得奖励");
        });
        contentView.addView(view, layoutParams);
    }

    public static void checkReward(Activity activity) {
        FrameLayout contentView = activity.findViewById(android.R.id.content);
        collectViewsExt(activity, contentView);
    }

    public static void collectViewsExt(Activity activity, View view) {
        // getResourceEntryName throws for views whose id has no resource entry, such as views with
        // no id. The empty catch skips the flag check and log for those views but still lets the
        // walk reach their children.
        try {
            String resourceName = activity.getResources().getResourceEntryName(view.getId());
            if (resourceName.equalsIgnoreCase("tt_video_reward_bar")) {
                isRewardVedio = true;
            }
            System.out.println("activity name =  " + activity + " , name = " + view.getClass().getName() + ", id = " + view.getId() + " , resourceName = " + resourceName);
        } catch (Exception e) {
        }

        // Depth-first recursion, so every descendant of the content frame is visited.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0, count = vg.getChildCount(); i < count; i++) {
                collectViewsExt(activity, vg.getChildAt(i));
            }
        }
    }


}
