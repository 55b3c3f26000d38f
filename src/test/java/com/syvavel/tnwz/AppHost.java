package com.syvavel.tnwz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvavel.tnwz.config.Config;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The app's host here, for the start and the tests: the back-end stand-in and the main looper. */
public final class AppHost {
    private AppHost() {
    }

    /** Starts the back-end stand-in and points Config.NETWORK's URLs at it. */
    public static BackendServer startBackend() throws IOException {
        BackendServer server = new BackendServer();
        Config.NETWORK.INSTANCE.setBASE_URL(server.host() + "/tnwz/");
        Config.NETWORK.INSTANCE.setCHECK_URL(server.host() + "/appsystem/");
        Config.NETWORK.INSTANCE.setAUTH_HOST(server.host());
        return server;
    }

    /** Runs the main looper, 100 ms of the app's time a step, until done holds (10 s at most). */
    public static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        return true;
    }

    /** Runs what is due on the main looper, the app's time standing, until done holds or millis pass. */
    public static boolean await(BooleanSupplier done, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return true;
    }

    /** Creates the activity that activity started last, as Android would. */
    public static Activity next(Activity activity) throws ClassNotFoundException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts that the activity's window shows. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
