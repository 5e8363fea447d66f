/*
 * Declares the data-binding holder for the right_swipe_layout layout, exposing its three image
 * views, with static factories that inflate the layout or bind an existing view through
 * ViewDataBinding.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

/**
 * Abstract, so instances come from the ViewDataBinding inflate and bind helpers, which return a
 * concrete subclass for this layout.
 */
public abstract class RightSwipeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView doneBtn;

  @NonNull
  public final ImageView failedBtn;

  @NonNull
  public final ImageView skipBtn;

  /**
   * Passes the component, the root and the count of observed local fields to ViewDataBinding
   * before storing the three views.
   */
  protected RightSwipeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView doneBtn, ImageView failedBtn, ImageView skipBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtn = doneBtn;
    this.failedBtn = failedBtn;
    this.skipBtn = skipBtn;
  }

  @NonNull
  public static RightSwipeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightSwipeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RightSwipeLayoutBinding>inflateInternal(inflater, R.layout.right_swipe_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RightSwipeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightSwipeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is left unattached.
    return ViewDataBinding.<RightSwipeLayoutBinding>inflateInternal(inflater, R.layout.right_swipe_layout, null, false, component);
  }

  public static RightSwipeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RightSwipeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected helper returns a ViewDataBinding for the layout id, hence the cast.
    return (RightSwipeLayoutBinding)bind(component, view, R.layout.right_swipe_layout);
  }
}
