/*
 * Sets up the app's shared services when the process starts. It initializes the task guide, the
 * greenDAO database singleton and MicroTalk in that order. It then runs the ad and analytics setup
 * in init only if a stored flag is 1. Last, it registers activity lifecycle callbacks. Most of
 * these callbacks only log, but resuming one named activity asks AdController to check the reward
 * and may post a toast event through EventBus.
 */
package com.syvavel.tnwz

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.StrictMode
import com.aleck.microtalk.core.MicroTalk
import com.aleck.microtalk.database.ShareData
import com.aleck.microtalk.eventbus.ToastEvent
import com.aleck.microtalk.utils.LogUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.syvavel.taskGuide.utils.TaskGuide
import com.syvavel.tnwz.ad.AdController
import com.syvavel.tnwz.analytics.Analytics
import com.syvavel.tnwz.config.Config
import com.syvavel.tnwz.database.DbManager
import com.syvavel.tnwz.utils.SoundPlayUtils
import com.qq.e.comm.managers.GDTAdSdk
import org.greenrobot.eventbus.EventBus

class AppApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = null

        // The VM policy is built from a fresh builder and installed before any other setup in this
        // method runs.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build());

        TaskGuide.init(this)

        builder.detectFileUriExposure()

        //初始化greendao
        DbManager.getInstance(this)
        // The 0 argument is passed through unchanged; its meaning lies inside MicroTalk.init.
        MicroTalk.init(this, 0)

        // The SDK setup runs at startup only when the stored SHOW_YHXZ value is exactly 1. If
        // nothing is stored, getInt returns the default 0, and any value other than 1 also skips
        // init here.
        if(ShareData.getInt(Config.SHAREDATA.SHOW_YHXZ, 0)==1){
            init()
        }

        LogUtils.d("mason AppAppcaliton showProduct => ${Config.showProduct}")

        // These callbacks fire for every activity in this process.
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                LogUtils.d("activity onCreate => ${activity.javaClass.simpleName}")
            }

            override fun onActivityResumed(activity: Activity) {
                // The match is on the simple class name and ignores case, so only an activity
                // whose simple name equals this string starts the reward check.
                if(activity.javaClass.simpleName.equals("Stub_Standard_Portrait_Activity", true)){
                    AdController.checkReward(activity)
                    // checkReward runs first, so this reads isRewardVedio after checkReward has
                    // run, and the toast is posted only if the flag is true at that point.
                    if(AdController.isRewardVedio){
                        EventBus.getDefault().post(ToastEvent("\u89c2\u770b\u5b8c\u6574\u89c6\u9891\u53ef\u83b7\u5f97\u5956\u52b1"))
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {
                LogUtils.d("activity onActivityPaused => ${activity.javaClass.simpleName}")
            }

            override fun onActivityStopped(activity: Activity) {
                LogUtils.d("activity onActivityStopped => ${activity.javaClass.simpleName}")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                LogUtils.d("activity onActivitySaveInstanceState => ${activity.javaClass.simpleName}")
            }

            override fun onActivityDestroyed(activity: Activity) {
                LogUtils.d("activity onActivityDestroyed => ${activity.javaClass.simpleName}")
            }
        })
    }

    /**
     * Initializes sound playback, the TTAdSdk ad SDK, the GDTAdSdk ad SDK and Analytics, in that
     * order. onCreate calls it only when the stored flag is 1.
     */
    fun init(){
        LogUtils.d("sdk init")

        SoundPlayUtils.init(this)

        //穿山甲
        TTAdSdk.init(this, TTAdConfig.Builder()
            .appId(Config.TTA.APP_ID)
            .useTextureView(false)
            .allowShowNotify(true)
            .debug(true)
            .directDownloadNetworkType(4, 3)
            .supportMultiProcess(false)
            .build(), object : TTAdSdk.InitCallback {
            // Both callbacks are empty, so the result of TTAdSdk initialization is not acted on
            // here.
            override fun fail(code: Int, msg: String?) {
            }

            override fun success() {
            }
        })

        //广点通
        GDTAdSdk.init(applicationContext, Config.TENCENT.APP_ID);

        Analytics.init(this)

    }

    companion object {
        var instance: AppApplication? = null
    }
}
