/*
 * Holds typed references to the views of the fragment_number_picker layout and the TimeData
 * variable bound to it, and offers static factories that either inflate that layout or bind to a
 * view hierarchy that is already inflated. Each factory without a component argument forwards to
 * its component-taking twin with DataBindingUtil's default component. The twin asks
 * ViewDataBinding to build the concrete binding for R.layout.fragment_number_picker. Subclasses
 * supply setTimeViewModel, and getTimeViewModel returns whatever that setter last stored.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;
import com.pridavik.mywayapp.timePickers.TimeData;

public abstract class FragmentNumberPickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final TextView title;

  @Bindable
  protected TimeData mTimeViewModel;

  /**
   * The view arguments are stored exactly as passed. _localFieldCount tells the base class how
   * many observable fields the subclass may register.
   */
  protected FragmentNumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dismissBtn, Button doneBtn, NumberPicker hourPicker, LinearLayout linear,
      NumberPicker minutePicker, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissBtn = dismissBtn;
    this.doneBtn = doneBtn;
    this.hourPicker = hourPicker;
    this.linear = linear;
    this.minutePicker = minutePicker;
    this.title = title;
  }

  public abstract void setTimeViewModel(@Nullable TimeData timeViewModel);

  @Nullable
  public TimeData getTimeViewModel() {
    return mTimeViewModel;
  }

  @NonNull
  public static FragmentNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentNumberPickerBinding>inflateInternal(inflater, R.layout.fragment_number_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // parent.
    return ViewDataBinding.<FragmentNumberPickerBinding>inflateInternal(inflater, R.layout.fragment_number_picker, null, false, component);
  }

  public static FragmentNumberPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNumberPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an existing fragment_number_picker hierarchy instead of inflating a new one. The
    // cast narrows the base result to this binding type.
    return (FragmentNumberPickerBinding)bind(component, view, R.layout.fragment_number_picker);
  }
}
