/*
 * Checks TaskGuide's stages through the stored task_guide_step and the progress kept for each
 * stage. It also checks the delay stored before the next click, and how an open PresentDialog
 * follows addStep. The test sits in TaskGuide's package so it can reach package-private fields
 * such as presentDialog and PresentDialog.dialog.
 */
package com.syvavel.taskGuide.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.syvavel.tnwz.R;
import com.syvavel.tnwz.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskGuideTest {
    @Before
    public void setUp() {
        // Cleared so that addStep refreshes no dialog left over from an earlier test.
        TaskGuide.presentDialog = null;
    }

    @Test
    public void addStepAdvancesThroughTheThreeStages() {
        int[] stageAfter = new int[18];
        for (int i = 0; i < 18; i++) {
            TaskGuide.addStep(TaskGuide.TASK_GUIDE_WATCH);
            stageAfter[i] = TaskGuideShareData.getInt("task_guide_step");
        }
        // Stage 0 takes six steps: after five calls it is still 0, and after six it is 1. Stage 1
        // then takes four calls (7 to 10) and stage 2 takes eight (11 to 18), 18 in all.
        assertEquals(0, stageAfter[4]);
        assertEquals(1, stageAfter[5]);
        assertEquals(1, stageAfter[8]);
        assertEquals(2, stageAfter[9]);
        assertEquals(2, stageAfter[16]);
        assertEquals(3, stageAfter[17]);
        // Each finished stage keeps its full count as progress.
        assertEquals(6, TaskGuide.getStepProgress(0));
        assertEquals(4, TaskGuide.getStepProgress(1));
        assertEquals(8, TaskGuide.getStepProgress(2));
    }

    @Test
    public void postStepAdvancesOnlyStagesZeroToTwo() {
        // Id 5 stores its progress but leaves the stage at 0.
        TaskGuide.postStep(5, 100);
        assertEquals(100, TaskGuide.getStepProgress(5));
        assertEquals(0, TaskGuideShareData.getInt("task_guide_step"));
        TaskGuide.postStep(1, 3);
        assertEquals(0, TaskGuideShareData.getInt("task_guide_step"));
        // Progress 4 completes stage 1, and the stage jumps from 0 to 2.
        TaskGuide.postStep(1, 4);
        assertEquals(2, TaskGuideShareData.getInt("task_guide_step"));
    }

    @Test
    public void lastClickTimeIsTenMinutesAfterStageZeroAndAnHourAfterStageOne() {
        long before = System.currentTimeMillis();
        TaskGuide.addStep(0);
        assertInRange(before + 600_000L, TaskGuideShareData.prefs().getLong("task_guide_last_click_time", 0));
        // Completing stage 0 moves on to stage 1, where the wait is an hour.
        TaskGuide.postStep(0, 6);
        before = System.currentTimeMillis();
        TaskGuide.addStep(0);
        assertInRange(before + 3_600_000L, TaskGuideShareData.prefs().getLong("task_guide_last_click_time", 0));
    }

    @Test
    public void presentDialogIsRefreshedAndHandsItsStageOn() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] next = new int[2];
        TaskGuide.showPresent(activity, TaskGuide.TASK_GUIDE_WATCH, 3, (id, progress) -> {
            next[0] = id;
            next[1] = progress;
        });
        TextView progress = TaskGuide.presentDialog.dialog.findViewById(R.id.present_progress);
        assertEquals("0/6", progress.getText().toString());
        TaskGuide.addStep(TaskGuide.TASK_GUIDE_WATCH);
        TaskGuide.addStep(TaskGuide.TASK_GUIDE_WATCH);
        assertEquals("2/6", progress.getText().toString());

        // The click dismisses the dialog and hands back stage 0 with progress 2.
        TaskGuide.presentDialog.dialog.findViewById(R.id.present_next).performClick();
        assertEquals(0, next[0]);
        assertEquals(2, next[1]);
    }

    private static void assertInRange(long expected, long actual) {
        // Allows 5 s for the call itself: with expected 601000, actual must lie between 601000 and
        // 605999.
        assertTrue(actual + " vs " + expected, actual >= expected && actual < expected + 5_000);
    }
}
