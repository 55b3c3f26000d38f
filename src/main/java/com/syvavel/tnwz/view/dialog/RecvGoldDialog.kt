package com.syvavel.tnwz.view.dialog

import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/** The gold-reward dialog's state: the reward video ad it plays. */
class RecvGoldDialog {
    var vedioAd: TTRewardVideoAd? = null
}
