/*
 * Declares the binding for the optimized_view_route layout and exposes its icon, title, value,
 * secondaryValue and the mainField container as public final fields. The constructor only stores
 * views that a concrete subclass has resolved, passing the binding component, root and
 * observed-field count up to ViewDataBinding. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.optimized_view_route. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public abstract class OptimizedViewRouteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout mainField;

  @NonNull
  public final TextView secondaryValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView value;

  protected OptimizedViewRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout mainField, TextView secondaryValue, TextView title,
      AppCompatTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.mainField = mainField;
    this.secondaryValue = secondaryValue;
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static OptimizedViewRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, so inflation and component handling live in
    // one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptimizedViewRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OptimizedViewRouteBinding>inflateInternal(inflater, R.layout.optimized_view_route, root, attachToRoot, component);
  }

  @NonNull
  public static OptimizedViewRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptimizedViewRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view is returned unattached.
    return ViewDataBinding.<OptimizedViewRouteBinding>inflateInternal(inflater, R.layout.optimized_view_route, null, false, component);
  }

  public static OptimizedViewRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptimizedViewRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for R.layout.optimized_view_route to this
    // type.
    return (OptimizedViewRouteBinding)bind(component, view, R.layout.optimized_view_route);
  }
}
