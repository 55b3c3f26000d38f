package com.syvavel.taskGuide.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The task guide's stored stage and progress, in SharedPreferences of TaskGuide.context.
 */
public class TaskGuideShareData {
    static SharedPreferences prefs() {
        return TaskGuide.context.getSharedPreferences("task_guide", Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /** 0 when nothing is stored under key. */
    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static void setLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
