// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served): a plain stand-in that lets the
// app's code run; it shows a placeholder, no real ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    /** How long the placeholder shows before it ends by itself. */
    public static final long SHOW_MILLIS = 3000;
    private final TextView view;

    TTSplashAd(Context context) {
        view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1E, 0x60, 0xC8));
        view.setGravity(Gravity.CENTER);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onAdShow(view, 0));
        handler.postDelayed(listener::onAdTimeOver, SHOW_MILLIS);
    }
}
