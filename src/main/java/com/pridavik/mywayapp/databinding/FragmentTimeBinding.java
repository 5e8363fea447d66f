/*
 * Exposes the time sheet's views, a SingleDateAndTimePicker plus clear, done and dismiss controls,
 * and creates instances from the fragment_time layout. Inflate and bind overloads that take no
 * component look up DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads pass the layout id to ViewDataBinding so it builds the matching concrete
 * subclass.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.pridavik.mywayapp.R;

/** Binding for R.layout.fragment_time. */
public abstract class FragmentTimeBinding extends ViewDataBinding {
  @NonNull
  public final Button clearBtn;

  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final SingleDateAndTimePicker timePicker;

  /**
   * A subclass must pass the views in this parameter order, clear, dismiss, done, picker, whatever
   * index its id table gives them.
   */
  protected FragmentTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button clearBtn, ImageView dismissBtn, Button doneBtn, SingleDateAndTimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearBtn = clearBtn;
    this.dismissBtn = dismissBtn;
    this.doneBtn = doneBtn;
    this.timePicker = timePicker;
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the tree still gets root's layout parameters
    // but is not added to root.
    return ViewDataBinding.<FragmentTimeBinding>inflateInternal(inflater, R.layout.fragment_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentTimeBinding>inflateInternal(inflater, R.layout.fragment_time, null, false, component);
  }

  public static FragmentTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTimeBinding)bind(component, view, R.layout.fragment_time);
  }
}
