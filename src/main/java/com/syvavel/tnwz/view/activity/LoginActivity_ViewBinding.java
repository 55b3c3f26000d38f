/*
 * ButterKnife binder for LoginActivity. The constructors look up each bound id under a root view
 * and assign it to the matching field, throwing if a required view is missing or has the wrong
 * type, and unbind() sets the same fields back to null. The one-argument constructor uses the
 * window's decor view as the root, so setContentView must already have run.
 */
package com.syvavel.tnwz.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.tnwz.R;
import com.syvavel.tnwz.view.custom.CommonTitleView;
import com.mixiaoxiao.smoothcompoundbutton.SmoothCheckBox;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also checks the view's class; the string names the field in its
        // error message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", CommonTitleView.class);
        target.mWechatLogin = Utils.findRequiredView(source, R.id.wechat_layout, "field 'mWechatLogin'");
        target.mUserProtocol = Utils.findRequiredView(source, R.id.user_protocol, "field 'mUserProtocol'");
        target.mPrivacyBtn = Utils.findRequiredView(source, R.id.privacy_btn, "field 'mPrivacyBtn'");
        target.mAppName = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'mAppName'", TextView.class);
        target.mAgree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'mAgree'", SmoothCheckBox.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'icon'", ImageView.class);
        target.mAgreeLayout = Utils.findRequiredView(source, R.id.agree_layout, "field 'mAgreeLayout'");
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mWechatLogin = null;
        target.mUserProtocol = null;
        target.mPrivacyBtn = null;
        target.mAppName = null;
        target.mAgree = null;
        target.icon = null;
        target.mAgreeLayout = null;
    }
}
