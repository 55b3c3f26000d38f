package com.syvavel.taskGuide.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.syvavel.tnwz.R;

/**
 * Shows a guide stage (of maxStep) and its progress against TaskGuide.STEPS; its button hands the
 * stage and progress to the callback.
 */
public class PresentDialog {
    final Dialog dialog;
    final TextView stageView;
    final TextView progressView;
    int step;
    final int maxStep;
    int progress;

    public PresentDialog(Activity activity, TaskGuide.NextStepCallback callback, int step, int maxStep) {
        this.maxStep = maxStep;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.present_dialog);
        stageView = dialog.findViewById(R.id.present_stage);
        progressView = dialog.findViewById(R.id.present_progress);
        dialog.findViewById(R.id.present_next).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onNext(this.step, progress);
        });
        refreshStep(step);
    }

    public void show() {
        dialog.show();
    }

    /** Shows stage id with its stored progress. */
    public void refreshStep(int id) {
        step = id;
        progress = TaskGuideShareData.getInt("task_guide_step_progress" + id);
        stageView.setText((id + 1) + "/" + maxStep);
        progressView.setText(progress + "/" + TaskGuide.STEPS[id]);
    }
}
