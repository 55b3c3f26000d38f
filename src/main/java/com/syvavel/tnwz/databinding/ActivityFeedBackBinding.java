/*
 * Declares the feedback layout's binding, and DataBinderMapperImpl builds
 * ActivityFeedBackBindingImpl for a view tagged layout/activity_feed_back_0. A concrete subclass
 * fills the four view fields through the constructor and implements setVm.
 */
package com.syvavel.tnwz.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvavel.tnwz.view.custom.CommonTitleView;
import com.syvavel.tnwz.view.elastic.ElasticTextView;
import com.syvavel.tnwz.viewmodel.AnswerListViewModel;

/**
 * Abstract binding for R.layout.activity_feed_back: one final field per view with an id in that
 * layout, plus the vm variable.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final ElasticTextView confirm;

  @NonNull
  public final EditText feedContent;

  @NonNull
  public final EditText feedTitle;

  @NonNull
  public final CommonTitleView titleview;

  @Bindable
  protected AnswerListViewModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
   * tracks. The views are assigned once here and never change.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElasticTextView confirm, EditText feedContent, EditText feedTitle, CommonTitleView titleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.feedContent = feedContent;
    this.feedTitle = feedTitle;
    this.titleview = titleview;
  }

  public abstract void setVm(@Nullable AnswerListViewModel vm);
}
