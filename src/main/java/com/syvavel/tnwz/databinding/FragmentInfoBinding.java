/*
 * Abstract data binding class for the fragment_info layout. It exposes thirty-one of the layout's
 * views as final, non-null fields and holds a bindable InfoViewModel. Its static inflate and bind
 * factories go through the data binding library with R.layout.fragment_info, which yields the
 * concrete subclass. Each factory without a component argument forwards to its deprecated twin
 * using DataBindingUtil's default component.
 */
package com.syvavel.tnwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aleck.microtalk.view.loading.LoadingView;
import com.syvavel.tnwz.R;
import com.syvavel.tnwz.viewmodel.InfoViewModel;
import com.suke.widget.SwitchButton;

public abstract class FragmentInfoBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the slot that the subclass maps to
   * this view's id.
   */
  @NonNull
  public final TextView auth;

  @NonNull
  public final LinearLayout banben;

  @NonNull
  public final TextView banbenm;

  @NonNull
  public final TextView bangdingState;

  @NonNull
  public final TextView canjiapaiwei;

  @NonNull
  public final LinearLayout codeLogin;

  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final LinearLayout dati;

  @NonNull
  public final ImageView duanweiIcon;

  @NonNull
  public final TextView duanweiName;

  @NonNull
  public final LinearLayout fangshi;

  @NonNull
  public final LinearLayout fankui;

  @NonNull
  public final LinearLayout fenxiang;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LinearLayout headLayout;

  /**
   * LoadingView from com.aleck.microtalk, filled from its own binding slot like the standard
   * views.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout meniLayout;

  @NonNull
  public final LinearLayout msg;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout pingjia;

  @NonNull
  public final LinearLayout qianbao;

  @NonNull
  public final TextView saijixinxi;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView unreadMsg;

  @NonNull
  public final LinearLayout wenti;

  @NonNull
  public final LinearLayout xieyi;

  @NonNull
  public final LinearLayout yaoqingma;

  @NonNull
  public final LinearLayout yinxiao;

  /**
   * SwitchButton from the com.suke.widget library, held like the other views.
   */
  @NonNull
  public final SwitchButton yinxiaoBtn;

  @NonNull
  public final LinearLayout zhangdan;

  @NonNull
  public final LinearLayout zhengce;

  @Bindable
  protected InfoViewModel mVm;

  /**
   * Parameters follow the field names in alphabetical order. A subclass must pass views in exactly
   * this order, because many share a type, and a swapped TextView or LinearLayout would still
   * compile and run, bound to the wrong field.
   */
  protected FragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView auth, LinearLayout banben, TextView banbenm, TextView bangdingState,
      TextView canjiapaiwei, LinearLayout codeLogin, LinearLayout colorLayout, LinearLayout dati,
      ImageView duanweiIcon, TextView duanweiName, LinearLayout fangshi, LinearLayout fankui,
      LinearLayout fenxiang, ImageView headImg, LinearLayout headLayout,
      LoadingView loadingView, LinearLayout meniLayout, LinearLayout msg, TextView nickName,
      LinearLayout pingjia, LinearLayout qianbao, TextView saijixinxi, TextView tips,
      TextView unreadMsg, LinearLayout wenti, LinearLayout xieyi, LinearLayout yaoqingma,
      LinearLayout yinxiao, SwitchButton yinxiaoBtn, LinearLayout zhangdan, LinearLayout zhengce) {
    // _localFieldCount is the number of observable fields that the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.auth = auth;
    this.banben = banben;
    this.banbenm = banbenm;
    this.bangdingState = bangdingState;
    this.canjiapaiwei = canjiapaiwei;
    this.codeLogin = codeLogin;
    this.colorLayout = colorLayout;
    this.dati = dati;
    this.duanweiIcon = duanweiIcon;
    this.duanweiName = duanweiName;
    this.fangshi = fangshi;
    this.fankui = fankui;
    this.fenxiang = fenxiang;
    this.headImg = headImg;
    this.headLayout = headLayout;
    this.loadingView = loadingView;
    this.meniLayout = meniLayout;
    this.msg = msg;
    this.nickName = nickName;
    this.pingjia = pingjia;
    this.qianbao = qianbao;
    this.saijixinxi = saijixinxi;
    this.tips = tips;
    this.unreadMsg = unreadMsg;
    this.wenti = wenti;
    this.xieyi = xieyi;
    this.yaoqingma = yaoqingma;
    this.yinxiao = yinxiao;
    this.yinxiaoBtn = yinxiaoBtn;
    this.zhangdan = zhangdan;
    this.zhengce = zhengce;
  }

  /**
   * Implemented by the subclass, which decides whether setting the model triggers any rebinding.
   */
  public abstract void setVm(@Nullable InfoViewModel vm);

  @Nullable
  public InfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as default through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_info under root, attaching it only when attachToRoot is true, and returns
    // the binding for the new views.
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated view is not attached, and layout parameters from a parent are
    // not applied.
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, null, false, component);
  }

  public static FragmentInfoBinding bind(@NonNull View view) {
    // Binds views that are already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the layout id, then casts it. The view passed in must be the root
    // of a fragment_info layout.
    return (FragmentInfoBinding)bind(component, view, R.layout.fragment_info);
  }
}
