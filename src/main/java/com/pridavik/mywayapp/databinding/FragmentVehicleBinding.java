/*
 * Exposes the vehicle screen's dismiss and help images and its RecyclerView, and creates instances
 * from the fragment_vehicle layout. Inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward to deprecated overloads. Those pass the layout
 * id to ViewDataBinding, which produces the concrete subclass for that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pridavik.mywayapp.R;

/** Binding for R.layout.fragment_vehicle. */
public abstract class FragmentVehicleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final ImageView helpBtn;

  /**
   * This binding attaches no adapter or layout manager to the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dismissBtn, ImageView helpBtn, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissBtn = dismissBtn;
    this.helpBtn = helpBtn;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleBinding>inflateInternal(inflater, R.layout.fragment_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the root view
    // themselves.
    return ViewDataBinding.<FragmentVehicleBinding>inflateInternal(inflater, R.layout.fragment_vehicle, null, false, component);
  }

  public static FragmentVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_vehicle.
    return (FragmentVehicleBinding)bind(component, view, R.layout.fragment_vehicle);
  }
}
