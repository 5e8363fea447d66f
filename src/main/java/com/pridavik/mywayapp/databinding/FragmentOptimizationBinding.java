/*
 * Holds typed references to the sixteen views of the fragment_optimization layout plus the
 * OptimizationRouteViewModel bound as variable vm. It offers static factories that either inflate
 * that layout or bind to an already inflated hierarchy. Overloads without a component pass
 * DataBindingUtil's default component on. The component-taking overloads build the concrete
 * binding for R.layout.fragment_optimization through ViewDataBinding. Subclasses supply setVm,
 * while getVm only returns the stored field.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pridavik.mywayapp.R;
import com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel;
import com.pridavik.mywayapp.route.OptimizedRouteView;

public abstract class FragmentOptimizationBinding extends ViewDataBinding {
  @NonNull
  public final TextView andText;

  @NonNull
  public final LinearLayout currentField;

  @NonNull
  public final OptimizedRouteView currentRoute;

  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final CardView doneBtn;

  @NonNull
  public final MaterialCardView errorField;

  @NonNull
  public final TextView fixBtn;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout optimizedField;

  @NonNull
  public final OptimizedRouteView optimizedRoute;

  @NonNull
  public final TextView saveDistanceText;

  @NonNull
  public final TextView saveTextField;

  @NonNull
  public final TextView saveTime;

  @NonNull
  public final LinearLayout saveTimeAndDistanceField;

  @NonNull
  public final TextView textView;

  @Bindable
  protected OptimizationRouteViewModel mVm;

  /**
   * Stores the sixteen view references in the order the subclass passes them. _localFieldCount is
   * how many observable fields the subclass may register.
   */
  protected FragmentOptimizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView andText, LinearLayout currentField,
      OptimizedRouteView currentRoute, ImageView dismissBtn, CardView doneBtn,
      MaterialCardView errorField, TextView fixBtn, LinearLayout linear, LinearLayout linear2,
      LinearLayout optimizedField, OptimizedRouteView optimizedRoute, TextView saveDistanceText,
      TextView saveTextField, TextView saveTime, LinearLayout saveTimeAndDistanceField,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.andText = andText;
    this.currentField = currentField;
    this.currentRoute = currentRoute;
    this.dismissBtn = dismissBtn;
    this.doneBtn = doneBtn;
    this.errorField = errorField;
    this.fixBtn = fixBtn;
    this.linear = linear;
    this.linear2 = linear2;
    this.optimizedField = optimizedField;
    this.optimizedRoute = optimizedRoute;
    this.saveDistanceText = saveDistanceText;
    this.saveTextField = saveTextField;
    this.saveTime = saveTime;
    this.saveTimeAndDistanceField = saveTimeAndDistanceField;
    this.textView = textView;
  }

  /**
   * Implementations must store the value in mVm, because getVm reads that field and nothing else.
   */
  public abstract void setVm(@Nullable OptimizationRouteViewModel vm);

  @Nullable
  public OptimizationRouteViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentOptimizationBinding>inflateInternal(inflater, R.layout.fragment_optimization, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOptimizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // parent.
    return ViewDataBinding.<FragmentOptimizationBinding>inflateInternal(inflater, R.layout.fragment_optimization, null, false, component);
  }

  public static FragmentOptimizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptimizationBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an existing fragment_optimization hierarchy instead of inflating one. The cast
    // narrows the base result to this binding type.
    return (FragmentOptimizationBinding)bind(component, view, R.layout.fragment_optimization);
  }
}
