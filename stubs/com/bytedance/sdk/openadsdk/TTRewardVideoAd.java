// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served): a plain stand-in that lets the
// app's code run; it shows a placeholder, no real ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Intent;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onRewardBarShow();

        void onRewardBarClick();

        void onSkippedVideo();

        void onVideoBarClick();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int code, String msg);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Opens the SDK's reward screen, which holds the reward bar. */
    public void showRewardVideoAd(Activity activity) {
        activity.startActivity(new Intent(activity, Stub_Standard_Portrait_Activity.class));
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
