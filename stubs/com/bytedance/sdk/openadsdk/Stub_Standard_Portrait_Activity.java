// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served): a plain stand-in that lets the
// app's code run; it shows a placeholder, no real ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The reward video screen: a placeholder with the reward bar (view id tt_video_reward_bar). */
public class Stub_Standard_Portrait_Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setBackgroundColor(Color.BLACK);
        TextView rewardBar = new TextView(this);
        rewardBar.setId(getResources().getIdentifier("tt_video_reward_bar", "id", getPackageName()));
        rewardBar.setText("VIDEO");
        rewardBar.setTextColor(Color.BLACK);
        rewardBar.setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
        rewardBar.setGravity(Gravity.CENTER);
        content.addView(rewardBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 120, Gravity.BOTTOM));
        setContentView(content);
    }
}
