// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served): a plain stand-in that lets the
// app's code run; it shows a placeholder, no real ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
