/*
 * Holds typed references to the views of the fragment_optimization_mode layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory overload ends in a ViewDataBinding helper, inflateInternal or bind, with
 * R.layout.fragment_optimization_mode, and uses DataBindingUtil's default component when the
 * caller gives none. The constructor only stores views that a subclass has already resolved, and
 * the fields are final, so they stay the same for the binding's life.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.pridavik.mywayapp.R;

/**
 * Abstract, so callers see only the view fields; FragmentOptimizationModeBindingImpl supplies the
 * rebind bookkeeping behind them.
 */
public abstract class FragmentOptimizationModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView coordinatesTextView;

  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final MaterialRadioButton optimizeDistance;

  @NonNull
  public final TextView optimizeForDistanceTitle;

  @NonNull
  public final TextView optimizeForTimeTitle;

  @NonNull
  public final RadioButton optimizeTime;

  @NonNull
  public final LinearLayout radioOptimizeDistanceField;

  @NonNull
  public final LinearLayout radioOptimizeTimeField;

  @NonNull
  public final TextView textView;

  /**
   * Views arrive in alphabetical field order, not layout order, so the subclass must pass its
   * array slots in exactly this sequence. _localFieldCount is the number of observed fields, and
   * the subclass passes 0.
   */
  protected FragmentOptimizationModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coordinatesTextView, ImageView dismissBtn, MaterialRadioButton optimizeDistance,
      TextView optimizeForDistanceTitle, TextView optimizeForTimeTitle, RadioButton optimizeTime,
      LinearLayout radioOptimizeDistanceField, LinearLayout radioOptimizeTimeField,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatesTextView = coordinatesTextView;
    this.dismissBtn = dismissBtn;
    this.optimizeDistance = optimizeDistance;
    this.optimizeForDistanceTitle = optimizeForDistanceTitle;
    this.optimizeForTimeTitle = optimizeForTimeTitle;
    this.optimizeTime = optimizeTime;
    this.radioOptimizeDistanceField = radioOptimizeDistanceField;
    this.radioOptimizeTimeField = radioOptimizeTimeField;
    this.textView = textView;
  }

  @NonNull
  public static FragmentOptimizationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil so callers with no custom component can
    // use the short form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOptimizationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true.
    // The cast through the type parameter depends on the runtime mapping this layout id to a
    // subclass of this type.
    return ViewDataBinding.<FragmentOptimizationModeBinding>inflateInternal(inflater, R.layout.fragment_optimization_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOptimizationModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the returned root is detached and the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOptimizationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the inflated root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentOptimizationModeBinding>inflateInternal(inflater, R.layout.fragment_optimization_mode, null, false, component);
  }

  /**
   * The view is expected to be the root of a fragment_optimization_mode inflation; the layout id
   * passed below tells the runtime which binding to build.
   */
  public static FragmentOptimizationModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentOptimizationModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (FragmentOptimizationModeBinding)bind(component, view, R.layout.fragment_optimization_mode);
  }
}
