/*
 * Declares the data-binding base type for the skip_and_delete_item layout, exposing a delete
 * ImageView and a skip TextView. Unlike the view bindings beside it, it extends ViewDataBinding.
 * Inflation goes through ViewDataBinding.inflateInternal and binding through ViewDataBinding's
 * bind, both keyed by the layout id. The non-deprecated overloads fill in DataBindingUtil's
 * default component.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public abstract class SkipAndDeleteItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView skipBtn;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; this type only
   * stores the two views.
   */
  protected SkipAndDeleteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteBtn, TextView skipBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtn = deleteBtn;
    this.skipBtn = skipBtn;
  }

  @NonNull
  public static SkipAndDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkipAndDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes attachToRoot through to inflateInternal rather than inflating detached and calling
    // addView itself, as the view bindings above do.
    return ViewDataBinding.<SkipAndDeleteItemBinding>inflateInternal(inflater, R.layout.skip_and_delete_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkipAndDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkipAndDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<SkipAndDeleteItemBinding>inflateInternal(inflater, R.layout.skip_and_delete_item, null, false, component);
  }

  public static SkipAndDeleteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkipAndDeleteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts its ViewDataBinding result
    // to this type.
    return (SkipAndDeleteItemBinding)bind(component, view, R.layout.skip_and_delete_item);
  }
}
