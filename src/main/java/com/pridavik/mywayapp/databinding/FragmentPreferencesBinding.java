/*
 * Gives typed access to the views of the fragment_preferences layout: its switches, setting rows,
 * value labels and icons, plus a nested SimpleToolbarBinding for the toolbar. The abstract class
 * only stores these references. A subclass built by the data binding library finds the views and
 * passes them to the protected constructor in declaration order. The static inflate and bind
 * overloads are the entry points: the short forms pass DataBindingUtil's default component to the
 * longer forms, which call the library with R.layout.fragment_preferences and cast its result to
 * this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.pridavik.mywayapp.R;

/**
 * Extends ViewDataBinding, so instances also carry the library's rebind scheduling. Every field is
 * final and assigned once in the constructor.
 */
public abstract class FragmentPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allowField;

  @NonNull
  public final TextView allowText;

  /**
   * The three MaterialSwitch fields are the layout's toggles. Reading or changing their checked
   * state is left to the code that holds this binding.
   */
  @NonNull
  public final MaterialSwitch allowUTurns;

  @NonNull
  public final LinearLayout directionField;

  @NonNull
  public final ConstraintLayout distanceField;

  @NonNull
  public final TextView geocoderTextMain;

  @NonNull
  public final TextView geocoderTextSub;

  @NonNull
  public final LinearLayout geocodingProvider;

  @NonNull
  public final ConstraintLayout geocodingProviderField;

  @NonNull
  public final ConstraintLayout navigatinAppField;

  @NonNull
  public final ConstraintLayout navigatinPercisionField;

  @NonNull
  public final LinearLayout prefFragment;

  @NonNull
  public final MaterialSwitch proofOfDeliveryBtn;

  @NonNull
  public final TextView proofText;

  @NonNull
  public final TextView provider;

  @NonNull
  public final TextView selectedMapText;

  @NonNull
  public final TextView selectedPrecisionText;

  @NonNull
  public final ConstraintLayout snapField;

  @NonNull
  public final TextView snapText;

  @NonNull
  public final MaterialSwitch snapToRoadBtn;

  @NonNull
  public final TextView talkText;

  @NonNull
  public final TextView textKilometr;

  @NonNull
  public final TextView textMiles;

  @NonNull
  public final ConstraintLayout timeAtStopField;

  /**
   * The four ImageView icons share one type, so the constructor cannot tell them apart by type.
   * They are matched to fields only by argument position.
   */
  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final ImageView timeIcon2;

  @NonNull
  public final ImageView timeIcon3;

  @NonNull
  public final ImageView timeIcon4;

  @NonNull
  public final TextView timeText;

  /**
   * Holds a binding object rather than a view, so the toolbar's own children are reached through
   * this field's members.
   */
  @NonNull
  public final SimpleToolbarBinding toolbar;

  /**
   * Arguments follow the field declaration order. Several consecutive parameters share a type,
   * such as the TextView and ConstraintLayout runs, so swapping two of them compiles but wires the
   * wrong view.
   */
  protected FragmentPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout allowField, TextView allowText, MaterialSwitch allowUTurns,
      LinearLayout directionField, ConstraintLayout distanceField, TextView geocoderTextMain,
      TextView geocoderTextSub, LinearLayout geocodingProvider,
      ConstraintLayout geocodingProviderField, ConstraintLayout navigatinAppField,
      ConstraintLayout navigatinPercisionField, LinearLayout prefFragment,
      MaterialSwitch proofOfDeliveryBtn, TextView proofText, TextView provider,
      TextView selectedMapText, TextView selectedPrecisionText, ConstraintLayout snapField,
      TextView snapText, MaterialSwitch snapToRoadBtn, TextView talkText, TextView textKilometr,
      TextView textMiles, ConstraintLayout timeAtStopField, ImageView timeIcon, ImageView timeIcon2,
      ImageView timeIcon3, ImageView timeIcon4, TextView timeText, SimpleToolbarBinding toolbar) {
    // The base class keeps the component, root view and observed-field count. The assignments
    // below do no null checks, so the @NonNull markers rely on the caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.allowField = allowField;
    this.allowText = allowText;
    this.allowUTurns = allowUTurns;
    this.directionField = directionField;
    this.distanceField = distanceField;
    this.geocoderTextMain = geocoderTextMain;
    this.geocoderTextSub = geocoderTextSub;
    this.geocodingProvider = geocodingProvider;
    this.geocodingProviderField = geocodingProviderField;
    this.navigatinAppField = navigatinAppField;
    this.navigatinPercisionField = navigatinPercisionField;
    this.prefFragment = prefFragment;
    this.proofOfDeliveryBtn = proofOfDeliveryBtn;
    this.proofText = proofText;
    this.provider = provider;
    this.selectedMapText = selectedMapText;
    this.selectedPrecisionText = selectedPrecisionText;
    this.snapField = snapField;
    this.snapText = snapText;
    this.snapToRoadBtn = snapToRoadBtn;
    this.talkText = talkText;
    this.textKilometr = textKilometr;
    this.textMiles = textMiles;
    this.timeAtStopField = timeAtStopField;
    this.timeIcon = timeIcon;
    this.timeIcon2 = timeIcon2;
    this.timeIcon3 = timeIcon3;
    this.timeIcon4 = timeIcon4;
    this.timeText = timeText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. With attachToRoot true, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_preferences, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it. The
    // type argument only fixes the return type.
    return ViewDataBinding.<FragmentPreferencesBinding>inflateInternal(inflater, R.layout.fragment_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_preferences, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root element's layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<FragmentPreferencesBinding>inflateInternal(inflater, R.layout.fragment_preferences, null, false, component);
  }

  /**
   * Attaches to an existing view inflated from fragment_preferences, rather than inflating a new
   * one.
   */
  public static FragmentPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind helper with this layout's ID, and casts the
    // returned binding to this type.
    return (FragmentPreferencesBinding)bind(component, view, R.layout.fragment_preferences);
  }
}
