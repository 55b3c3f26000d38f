// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served): a plain stand-in that lets the
// app's code run; it shows a placeholder, no real ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /** The placeholder ad loads at once, on the main thread, as the SDK's callbacks come. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }
}
