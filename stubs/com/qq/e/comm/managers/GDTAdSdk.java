// Stand-in for the ad SDK com.qq.e (not served): a plain stand-in that lets the app's code run.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    /** There is no ad network to start: the stand-in shows no ads. */
    public static void init(Context context, String appId) {
    }
}
