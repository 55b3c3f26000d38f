/*
 * Resolves this app's two data-binding layouts for the runtime. getLayoutId turns a root view's
 * tag into a layout id, and getDataBinder builds a binding only when that id agrees with the one
 * requested.
 */
package com.syvavel.tnwz;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvavel.tnwz.databinding.ActivityFeedBackBindingImpl;
import com.syvavel.tnwz.databinding.FragmentInfoBindingImpl;

/**
 * Maps this app's data-binding layouts, known by their root's tag, to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An untagged view gives "null" here, which getLayoutId maps to 0, so such a view never
    // matches a layout.
    int tagged = getLayoutId(String.valueOf(view.getTag()));
    if (layoutId == tagged && layoutId == R.layout.fragment_info) {
      return new FragmentInfoBindingImpl(component, view);
    }
    if (layoutId == tagged && layoutId == R.layout.activity_feed_back) {
      return new ActivityFeedBackBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layout is mapped, so an array of views always gets null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_info_0".equals(tag)) {
      return R.layout.fragment_info;
    }
    if ("layout/activity_feed_back_0".equals(tag)) {
      return R.layout.activity_feed_back;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return id == BR.vm ? "vm" : id == BR._all ? "_all" : null;
  }
}
