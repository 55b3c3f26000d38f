/*
 * Tracks a three-task guide in TaskGuideShareData: the key task_guide_step holds the current task
 * index, and task_guide_step_progress plus an index holds that task's count. addStep counts one
 * action for the current task, advances the index when the count reaches its STEPS entry, stores a
 * future time and refreshes any open dialog, while postStep writes a count for a named task
 * directly. showPresent builds and shows a PresentDialog kept in a static field, so addStep
 * refreshes a dialog only after showPresent has run. init stores the application context and
 * initialises SoundPlayUtils.
 */
package com.syvavel.taskGuide.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.syvavel.tnwz.utils.SoundPlayUtils;

import java.util.Date;

public class TaskGuide {
    public static final int TASK_GUIDE_DOWNLOAD_REWARD = 30000;
    public static final int TASK_GUIDE_WATCH_REWARD = 20000;
    public static final int TASK_GUIDE_INVITE_REWATD = 42500;
    public static final int TASK_GUIDE_WATCH = 0;
    public static final int TASK_GUIDE_DOWNLOAD = 1;
    public static final int TASK_GUIDE_INVITE = 2;
    /**
     * Progress thresholds indexed by task: task 0 advances at 6, task 1 at 4 and task 2 at 8. Only
     * indices 0 to 2 are checked, so once the stored index reaches 3 it stays there while counts
     * keep growing.
     */
    public static final int[] STEPS = {6, 4, 8};
    static Context context;
    static PresentDialog presentDialog = null;
    TaskGuide taskGuide;

    public interface NextStepCallback {
        void onNext(int id, int progress);
    }

    public static void init(Application app) {
        context = app;
        SoundPlayUtils.init(app);
    }

    /**
     * Overwrites the stored count for task id rather than adding to it. When the count meets that
     * task's threshold, it sets the current index to id + 1 whatever it was before. Ids outside 0
     * to 2 only store the count.
     */
    public static void postStep(int id, int progress) {
        TaskGuideShareData.putInt("task_guide_step_progress" + id, progress);
        if (id == 0 && progress >= STEPS[0]) {
            TaskGuideShareData.putInt("task_guide_step", id + 1);
        } else if (id == 1 && progress >= STEPS[1]) {
            TaskGuideShareData.putInt("task_guide_step", id + 1);
        } else if (id == 2 && progress >= STEPS[2]) {
            TaskGuideShareData.putInt("task_guide_step", id + 1);
        }
    }

    public static int getStepProgress(int index) {
        return TaskGuideShareData.getInt("task_guide_step_progress" + index);
    }

    public static void addStep(int id) {
        int step = TaskGuideShareData.getInt("task_guide_step");
        // Example: at index 0 with a stored count of 5, the count becomes 6, which meets STEPS[0],
        // so the index moves to 1.
        int progress = TaskGuideShareData.getInt("task_guide_step_progress" + step) + 1;
        TaskGuideShareData.putInt("task_guide_step_progress" + step, progress);
        if (step == 0 && progress >= STEPS[0]) {
            TaskGuideShareData.putInt("task_guide_step", step + 1);
        } else if (step == 1 && progress >= STEPS[1]) {
            TaskGuideShareData.putInt("task_guide_step", step + 1);
        } else if (step == 2 && progress >= STEPS[2]) {
            TaskGuideShareData.putInt("task_guide_step", step + 1);
        }
        // Tests step, which was read before advancing, so the click that finishes task 0 still
        // stores now plus 600000 ms (ten minutes). Task 1 stores now plus one hour, and later
        // tasks store nothing.
        if (step == 0) {
            TaskGuideShareData.setLong("task_guide_last_click_time", new Date().getTime() + 600000L);
        }
        if (step == 1) {
            TaskGuideShareData.setLong("task_guide_last_click_time", new Date().getTime() + 3600000L);
        }
        int currentStep = TaskGuideShareData.getInt("task_guide_step");
        System.out.println("addStep => " + currentStep + "," + TaskGuideShareData.getInt("task_guide_step_progress" + currentStep));
        // The dialog exists only after showPresent. It is refreshed with the caller's id, which
        // plays no part in the stored progress above.
        if (presentDialog != null) {
            presentDialog.refreshStep(id);
        }
    }

    public static void showPresent(Activity activity, int step, int maxStep, NextStepCallback callback) {
        presentDialog = new PresentDialog(activity, callback, step, maxStep);
        presentDialog.show();
    }
}
