/*
 * Drives AnswerDetailDialog against the local BackendServer, where show asks for a question by id.
 * The tests expect the dialog to appear only once the answer has been filled in. They wait on the
 * main looper for it, then check texts, visibility and the colour of the user's answer. One test
 * checks the letter-index conversions directly.
 */
package com.syvavel.tnwz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.aleck.microtalk.core.MicroTalk;
import com.syvavel.tnwz.view.activity.MainActivity;
import com.syvavel.tnwz.view.dialog.AnswerDetailDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AnswerDetailDialogTest {
    private BackendServer backend;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Points Config.NETWORK at the local server before the activity and the dialog exist.
        backend = AppHost.startBackend();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void fourOptionQuestionAnsweredRight() throws Exception {
        AnswerDetailDialog dialog = new AnswerDetailDialog(activity);
        dialog.show("101", 1);
        // await runs pending main-looper work every 5 ms until the dialog shows or 5 s pass.
        assertTrue(AppHost.await(() -> dialog.getDialogPlus().isShowing(), 5000));

        assertEquals("地球上面积最大的大洋是？", dialog.getTitle().getText().toString());
        assertEquals("大西洋", dialog.getChoose1().getText().toString());
        assertEquals("北冰洋", dialog.getChoose4().getText().toString());
        assertEquals(View.VISIBLE, dialog.getRoot().findViewById(com.syvavel.ttdt.R.id.choose4).getVisibility());
        assertEquals("C", dialog.getAnswer().getText().toString());
        assertEquals("C", dialog.getMyAnswer().getText().toString());
        // A right answer is drawn in answer_right_color, and a wrong one in answer_wrong_color.
        assertEquals(activity.getColor(R.color.answer_right_color), dialog.getMyAnswer().getCurrentTextColor());
    }

    @Test
    public void twoOptionQuestionAnsweredWrongHidesTheEmptyRows() throws Exception {
        AnswerDetailDialog dialog = new AnswerDetailDialog(activity);
        dialog.show("102", 0);
        assertTrue(AppHost.await(() -> dialog.getDialogPlus().isShowing(), 5000));

        // Question 102 has two options, so rows 3 and 4 are hidden.
        assertEquals(View.GONE, dialog.getRoot().findViewById(com.syvavel.ttdt.R.id.choose3).getVisibility());
        assertEquals(View.GONE, dialog.getRoot().findViewById(com.syvavel.ttdt.R.id.choose4).getVisibility());
        assertEquals("B", dialog.getMyAnswer().getText().toString());
        assertEquals(activity.getColor(R.color.answer_wrong_color), dialog.getMyAnswer().getCurrentTextColor());
    }

    @Test
    public void unknownQuestionShowsNothing() throws Exception {
        AnswerDetailDialog dialog = new AnswerDetailDialog(activity);
        dialog.show("999", 1);
        // The whole 1.5 s is waited out, since the dialog is expected never to show and the
        // MicroTalk flag to stay false.
        assertFalse(AppHost.await(() -> dialog.getDialogPlus().isShowing(), 1500));
        assertFalse(MicroTalk.INSTANCE.getShowingDialog());
    }

    @Test
    public void answerLettersAndIndexesConvertOnTheirEdges() {
        AnswerDetailDialog dialog = new AnswerDetailDialog(activity);
        assertEquals(0, dialog.toIntAnswer("a"));
        assertEquals(3, dialog.toIntAnswer("D"));
        // Letters are read regardless of case, and one past D falls back to 0. An index outside
        // 0..3 gives empty text.
        assertEquals(0, dialog.toIntAnswer("E"));
        assertEquals("A", dialog.toStringAnswer(0));
        assertEquals("D", dialog.toStringAnswer(3));
        assertEquals("", dialog.toStringAnswer(4));
        assertEquals("", dialog.toStringAnswer(-1));
    }
}
