/*
 * Declares typed view references for the rename-route layout on top of the data binding base
 * class, and leaves filling those fields to a subclass constructor. Every inflate and bind
 * overload ends in either ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_rename_route layout ID. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public abstract class FragmentRenameRouteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout customField;

  @NonNull
  public final TextView customName;

  @NonNull
  public final LinearLayout dateField;

  @NonNull
  public final TextView dateName;

  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final LinearLayout sequenceField;

  @NonNull
  public final TextView sequenceName;

  @NonNull
  public final TextView textView;

  /**
   * Protected, so only subclasses construct it. The views arrive already resolved by the caller,
   * so no lookups happen here, and _localFieldCount is only passed on to ViewDataBinding.
   */
  protected FragmentRenameRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout customField, TextView customName, LinearLayout dateField, TextView dateName,
      ImageView dismissBtn, Button doneBtn, LinearLayout sequenceField, TextView sequenceName,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customField = customField;
    this.customName = customName;
    this.dateField = dateField;
    this.dateName = dateName;
    this.dismissBtn = dismissBtn;
    this.doneBtn = doneBtn;
    this.sequenceField = sequenceField;
    this.sequenceName = sequenceName;
    this.textView = textView;
  }

  /**
   * Adds the default binding component and delegates, so this form treats root and attachToRoot
   * the same way as the four-argument form.
   */
  @NonNull
  public static FragmentRenameRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentRenameRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root can still supply layout parameters; the result is returned
    // typed as this class.
    return ViewDataBinding.<FragmentRenameRouteBinding>inflateInternal(inflater, R.layout.fragment_rename_route, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRenameRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component, which leads to inflating with no
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentRenameRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must place the returned root view in a
    // container itself.
    return ViewDataBinding.<FragmentRenameRouteBinding>inflateInternal(inflater, R.layout.fragment_rename_route, null, false, component);
  }

  public static FragmentRenameRouteBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component; the view is paired with the
    // fragment_rename_route layout ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static FragmentRenameRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this class.
    return (FragmentRenameRouteBinding)bind(component, view, R.layout.fragment_rename_route);
  }
}
