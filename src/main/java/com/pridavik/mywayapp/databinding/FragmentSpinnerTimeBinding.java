/*
 * Exposes the views of fragment_spinner_time (clear, dismiss and done controls, a TimePicker and a
 * title) together with one bindable SpinnerTimeData variable, plus static factories that inflate
 * or bind that layout. The overloads without a component forward DataBindingUtil's default
 * component to the deprecated ones, which call inflateInternal or bind with
 * R.layout.fragment_spinner_time. The setter is abstract: FragmentSpinnerTimeBindingImpl stores
 * the value in mSpinnerTimeData and schedules a rebind, while the getter here only reads that
 * field.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;
import com.pridavik.mywayapp.timePickers.SpinnerTimeData;

public abstract class FragmentSpinnerTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView title;

  @Bindable
  protected SpinnerTimeData mSpinnerTimeData;

  /**
   * FragmentSpinnerTimeBindingImpl passes 4 as _localFieldCount, one slot for each StateFlow it
   * observes.
   */
  protected FragmentSpinnerTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearBtn, ImageView dismissBtn, Button doneBtn, TimePicker timePicker,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearBtn = clearBtn;
    this.dismissBtn = dismissBtn;
    this.doneBtn = doneBtn;
    this.timePicker = timePicker;
    this.title = title;
  }

  /**
   * The subclass sets a dirty bit, notifies observers and requests a rebind.
   */
  public abstract void setSpinnerTimeData(@Nullable SpinnerTimeData spinnerTimeData);

  @Nullable
  public SpinnerTimeData getSpinnerTimeData() {
    // Returns null until setSpinnerTimeData or setVariable has supplied a value.
    return mSpinnerTimeData;
  }

  @NonNull
  public static FragmentSpinnerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpinnerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpinnerTimeBinding>inflateInternal(inflater, R.layout.fragment_spinner_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpinnerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpinnerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached; callers attach
    // binding.getRoot() themselves.
    return ViewDataBinding.<FragmentSpinnerTimeBinding>inflateInternal(inflater, R.layout.fragment_spinner_time, null, false, component);
  }

  @NonNull
  public static FragmentSpinnerTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpinnerTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSpinnerTimeBinding)bind(component, view, R.layout.fragment_spinner_time);
  }
}
