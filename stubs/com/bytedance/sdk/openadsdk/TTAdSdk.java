// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served): a plain stand-in that lets the
// app's code run; it shows a placeholder, no real ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** There is no ad network to reach: the stand-in is ready at once. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
