package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

/**
 * Binding for R.layout.fragment_show_image_dialog, with three buttons, an ImageView and the root
 * ConstraintLayout.
 */
public abstract class FragmentShowImageDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton shareBtn;

  /**
   * This is the layout root itself, not a child. Its tag is cleared once the binding is built.
   */
  @NonNull
  public final ConstraintLayout showImageViewLayout;

  /**
   * Arguments are assigned in declaration order. The subclass passes 0 for _localFieldCount
   * because nothing observable is tracked.
   */
  protected FragmentShowImageDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeBtn, ImageButton deleteBtn, ImageView imageView,
      ImageButton shareBtn, ConstraintLayout showImageViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.deleteBtn = deleteBtn;
    this.imageView = imageView;
    this.shareBtn = shareBtn;
    this.showImageViewLayout = showImageViewLayout;
  }

  /**
   * With attachToRoot true, the inflated root is added to root; otherwise root only provides
   * layout params.
   */
  @NonNull
  public static FragmentShowImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * API purposes only and is not supposed to be called from Java code.
   * @deprecated use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static FragmentShowImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShowImageDialogBinding>inflateInternal(inflater, R.layout.fragment_show_image_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved until the caller adds
   * the view.
   */
  @NonNull
  public static FragmentShowImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * API purposes only and is not supposed to be called from Java code.
   * @deprecated use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static FragmentShowImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShowImageDialogBinding>inflateInternal(inflater, R.layout.fragment_show_image_dialog, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_show_image_dialog layout.
   */
  @NonNull
  public static FragmentShowImageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * API purposes only and is not supposed to be called from Java code.
   * @deprecated use {@link androidx.databinding.DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static FragmentShowImageDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id limits the lookup to this layout's binding.
    return (FragmentShowImageDialogBinding)bind(component, view, R.layout.fragment_show_image_dialog);
  }
}
