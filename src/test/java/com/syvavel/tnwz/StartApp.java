package com.syvavel.tnwz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syvavel.tnwz.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The app's start in its host here (README: mvn -q test -Dtest=StartApp): AppApplication from the
 * manifest, the launcher's activity, the back-end stand-in on this machine. It prints each screen it
 * reaches, agrees to the user notice as a new user would, and ends at MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private Activity screen;

    @Test
    public void start() throws Exception {
        BackendServer backend = AppHost.startBackend();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        screen = Robolectric.buildActivity(launcher, launch).setup().get();
        print();
        if (screen.findViewById(R.id.yhxz_agree) != null) {
            screen.findViewById(R.id.yhxz_agree).performClick();
            System.out.println("(agreed to the user notice)");
        }
        String shown = "";
        while (!(screen instanceof MainActivity)) {
            String before = String.join(" | ", AppHost.texts(screen));
            assertTrue("stuck on " + before, AppHost.runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null
                    || !String.join(" | ", AppHost.texts(screen)).equals(before)));
            if (shadowOf(screen).peekNextStartedActivity() != null) {
                screen = AppHost.next(screen);
            }
            print();
        }
        backend.stop();
    }

    private void print() {
        String toast = ShadowToast.getTextOfLatestToast();
        System.out.println("[" + screen.getClass().getSimpleName() + "] " + String.join(" | ", AppHost.texts(screen))
                + (toast != null ? "  (toast: " + toast + ")" : ""));
    }
}
