/*
 * Wraps Umeng analytics. init turns on SDK logging and initialises UMConfigure with the market
 * from SystemUtils as the channel. logEvent sends an event whose single attribute, under the key
 * "时间", is today's date formatted as yyyy-MM-dd.
 */
package com.syvavel.tnwz.analytics;

import android.content.Context;

import com.aleck.microtalk.utils.SystemUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class Analytics {

    public static void init(Context context) {
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", SystemUtils.INSTANCE.getMarket(context), 1, "YOUR_UMENG_PUSH_SECRET");
    }

    public static void logEvent(Context context, String eventId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        HashMap<String, String> map = new HashMap<>();
        map.put("时间", sdf.format(new Date()));
        MobclickAgent.onEvent(context, eventId, map);
    }
}
