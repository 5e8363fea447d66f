/*
 * Gives final, typed references to the views of the fragment_complated_routes layout: two
 * LinearLayout containers, a ProgressBar and a RecyclerView. Instances are created through the
 * protected constructor, so only a subclass can build them. The static inflate overloads cascade
 * down to ViewDataBinding.inflateInternal with R.layout.fragment_complated_routes, and bind wraps
 * an already inflated view; both use DataBindingUtil's default component unless one is passed.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavik.mywayapp.R;

public abstract class FragmentComplatedRoutesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout completedList;

  @NonNull
  public final LinearLayout emptyField;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView routesRecyclerView;

  /**
   * All four views are marked non-null and stored once; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected FragmentComplatedRoutesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout completedList, LinearLayout emptyField,
      ProgressBar progressView, RecyclerView routesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completedList = completedList;
    this.emptyField = emptyField;
    this.progressView = progressView;
    this.routesRecyclerView = routesRecyclerView;
  }

  @NonNull
  public static FragmentComplatedRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, going through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentComplatedRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; attachToRoot true also adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComplatedRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point for the overloads that take a parent, returning the inflated layout as this
    // binding type.
    return ViewDataBinding.<FragmentComplatedRoutesBinding>inflateInternal(inflater, R.layout.fragment_complated_routes, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentComplatedRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentComplatedRoutesBinding>inflateInternal(inflater, R.layout.fragment_complated_routes, null, false, component);
  }

  public static FragmentComplatedRoutesBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComplatedRoutesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type returned for the fragment_complated_routes layout id.
    return (FragmentComplatedRoutesBinding)bind(component, view, R.layout.fragment_complated_routes);
  }
}
