/*
 * Abstract binding for the avoid layout: it stores five views handed in by a subclass in public
 * final fields and offers static inflate and bind entry points. Overloads without a component use
 * DataBindingUtil's default component, and the deprecated ones with a component go straight to
 * inflateInternal or bind with R.layout.fragment_avoid.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

/** Binding for R.layout.fragment_avoid. */
public abstract class FragmentAvoidBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final CheckBox ferries;

  @NonNull
  public final CheckBox highways;

  @NonNull
  public final CheckBox tollRoads;

  /**
   * Views arrive as parameters, so this class never searches the tree; the Impl does that and
   * passes 0 observed fields.
   */
  protected FragmentAvoidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dismissBtn, Button doneBtn, CheckBox ferries, CheckBox highways,
      CheckBox tollRoads) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissBtn = dismissBtn;
    this.doneBtn = doneBtn;
    this.ferries = ferries;
    this.highways = highways;
    this.tollRoads = tollRoads;
  }

  @NonNull
  public static FragmentAvoidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, so both non-deprecated paths share one inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvoidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAvoidBinding>inflateInternal(inflater, R.layout.fragment_avoid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAvoidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvoidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the caller adds the returned root to a container
    // itself.
    return ViewDataBinding.<FragmentAvoidBinding>inflateInternal(inflater, R.layout.fragment_avoid, null, false, component);
  }

  public static FragmentAvoidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAvoidBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view belongs to another layout's binding.
    return (FragmentAvoidBinding)bind(component, view, R.layout.fragment_avoid);
  }
}
