/*
 * Loads the result of a rewarded video ad request for a RecvGoldDialog. On success it stores the
 * ad on the dialog, attaches an interaction listener and shows the ad on the activity held in
 * activityRef. Both the error callback and the no-argument cached callback log and close the
 * MicroTalk progress indicator.
 */
package com.syvavel.tnwz.view.dialog

import android.app.Activity
import com.aleck.microtalk.core.MicroTalk
import com.aleck.microtalk.utils.LogUtils
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import kotlin.jvm.internal.Ref

class RecvGoldDialogShowRewardVedioListener(
    private val dialog: RecvGoldDialog,
    private val activityRef: Ref.ObjectRef<*>,
) : TTAdNative.RewardVideoAdListener {
    override fun onError(code: Int, message: String) {
        LogUtils.d("loadSignTTaVedio error : $message")
        MicroTalk.closeProgress()
    }


    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
        dialog.vedioAd = ad
        // The listener is attached before showRewardVideoAd so that callbacks fired during
        // playback reach it.
        dialog.vedioAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener{
            override fun onAdShow() {
            }

            override fun onRewardBarShow() {
            }

            override fun onRewardBarClick() {
            }

            override fun onSkippedVideo() {
            }

            override fun onVideoBarClick() {
            }

            override fun onVideoComplete() {
            }

            override fun onVideoError() {
            }

            override fun onRewardVerify(
                p0: Boolean,
                p1: Int,
                p2: String?,
                p3: Int,
                p4: String?
            ) {
            }

        })
        dialog.vedioAd?.showRewardVideoAd(activityRef.element as Activity?)
    }

    /**
     * The progress indicator is closed here and in onError, not when the ad is loaded.
     */
    override fun onRewardVideoCached() {
        LogUtils.d("loadSignTTaVedio onLoad")
        MicroTalk.closeProgress()
    }

    override fun onRewardVideoCached(p0: TTRewardVideoAd?) {
    }

}
