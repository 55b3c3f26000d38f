/*
 * Sends a name and ID number to a remote verification endpoint on a background thread and reports
 * the outcome through Callback. Attempts are limited through ShareData: a counter starts at 3 and
 * a resume time is stored as epoch milliseconds. Once the resume time has passed, the counter
 * resets. On success both values are persisted, and authFinished later checks for them.
 */
package com.syvavel.tnwz.utils;

import android.text.TextUtils;

import com.aleck.microtalk.database.ShareData;
import com.aleck.microtalk.exception.ExceptionUtils;
import com.aleck.microtalk.utils.LogUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syvavel.tnwz.config.Config;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AuthUtils {
    /**
     * The callback runs on the new thread, not the caller's. Codes are 0 for success, 1 for
     * failure and 2 for too many attempts.
     */
    public static void startAuth(String realname, String idCardNumber, Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String resumeTime = ShareData.INSTANCE.get(Config.SHAREDATA.INSTANCE.getAUTH_NEXT_RESUME_TIME());
                long now = System.currentTimeMillis();
                // An unset counter counts as 3.
                int remain = ShareData.INSTANCE.getInt(Config.SHAREDATA.INSTANCE.getAUTH_TIMES_REMAIN(), 3);
                // Once the resume time has passed, the attempts are whole again.
                if (!TextUtils.isEmpty(resumeTime) && now > Long.parseLong(resumeTime)) {
                    remain = 3;
                }
                // The attempt is spent before the request, so successful attempts count too. With
                // remain = 1, it stores 0 and proceeds; the next call inside the same window gets
                // code 2.
                if (remain > 0) {
                    remain--;
                    ShareData.INSTANCE.putInt(Config.SHAREDATA.INSTANCE.getAUTH_TIMES_REMAIN(), remain);
                } else {
                    callback.onResult(2, "认证错误次数过多，请稍后再来");
                    return;
                }

                // The window is set to now + 3,600,000 ms only when none is stored or the old one
                // has passed. A first attempt at time T therefore fixes the reset at T + 1 h, and
                // later attempts do not extend it.
                if (!TextUtils.isEmpty(resumeTime)) {
                    long resumeTimeL = Long.parseLong(resumeTime);
                    if (now > resumeTimeL) {
                        ShareData.INSTANCE.put(Config.SHAREDATA.INSTANCE.getAUTH_NEXT_RESUME_TIME(), String.valueOf(now + (60 * 60 * 1000)));
                    }
                } else {
                    ShareData.INSTANCE.put(Config.SHAREDATA.INSTANCE.getAUTH_NEXT_RESUME_TIME(), String.valueOf(now + (60 * 60 * 1000)));
                }
                String appcode = "YOUR_APPCODE";
                String host = Config.NETWORK.INSTANCE.getAUTH_HOST();
                String path = "/verify_id_name";
                // Write, read and connect each time out after 6 s; a timeout surfaces as an
                // IOException.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .writeTimeout(6000, TimeUnit.MILLISECONDS)
                        .readTimeout(6000, TimeUnit.MILLISECONDS)
                        .connectTimeout(6000, TimeUnit.MILLISECONDS)
                        .build();
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                FormBody formBody;

                bodyBuilder.add("id_number", idCardNumber);
                bodyBuilder.add("name", realname);
                formBody = bodyBuilder.build();
                Request request = new Request.Builder()
                        .addHeader("content-type", "application/x-www-form-urlencoded; charset=utf-8")
                        .addHeader("Authorization", "APPCODE " + appcode)
                        .post(formBody)
                        .url(host + path).build();
                try {
                    String result = okHttpClient.newCall(request).execute().body().string();
                    JSONObject object = JSON.parseObject(result);
                    // Only a result_code equal to 1 counts as success. A missing key or any other
                    // code is logged and falls through to code 1.
                    if (object.containsKey("result_code") && object.getInteger("result_code").equals(1)) {
                        // Persisting both values makes authFinished return true from now on.
                        ShareData.INSTANCE.put(Config.SHAREDATA.INSTANCE.getAUTH_ID_NUMBER(), realname);
                        ShareData.INSTANCE.put(Config.SHAREDATA.INSTANCE.getAUTH_REALNAME(), idCardNumber);
                        callback.onResult(0, "认证成功");
                        return;
                    } else {
                        LogUtils.INSTANCE.d("AuthUtils result = " + result);
                    }
                } catch (IOException | RuntimeException e) {
                    // Network errors and runtime errors from reading or parsing the body end here,
                    // then fall through to code 1.
                    LogUtils.INSTANCE.d("AuthUtils exception = " + ExceptionUtils.getStackTraceAsString(e));

                }
                callback.onResult(1, "认证失败");
            }
        }).start();

    }

    /**
     * Returns true only when both stored values are non-empty; it reads the same two keys the
     * success path writes.
     */
    public static boolean authFinished() {
        String realname = ShareData.INSTANCE.get(Config.SHAREDATA.INSTANCE.getAUTH_ID_NUMBER());
        String idCardNumber = ShareData.INSTANCE.get(Config.SHAREDATA.INSTANCE.getAUTH_REALNAME());
        if (!TextUtils.isEmpty(realname) && !TextUtils.isEmpty(idCardNumber)) {
            return true;
        }
        return false;
    }

    public interface Callback {
        void onResult(int code, String message);
    }
}
