/*
 * Abstract binding for the change-address layout, holding eight views passed in by a subclass and
 * exposing static inflate and bind entry points tied to R.layout.fragment_change_address. Each
 * non-deprecated overload adds DataBindingUtil's default component and calls its deprecated twin,
 * which does the inflating or binding.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavik.mywayapp.R;

/** Binding for R.layout.fragment_change_address. */
public abstract class FragmentChangeAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressField;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final LinearLayout emptyField;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final LinearLayout historyField;

  @NonNull
  public final RecyclerView historyRV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textEmptySearch;

  /**
   * The subclass finds the views and passes them in; _localFieldCount goes to ViewDataBinding
   * unchanged, and the Impl passes 0 since it observes nothing.
   */
  protected FragmentChangeAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressField, RecyclerView addressRecyclerView, LinearLayout emptyField,
      TextView errorTv, LinearLayout historyField, RecyclerView historyRV, ProgressBar progressBar,
      TextView textEmptySearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressField = addressField;
    this.addressRecyclerView = addressRecyclerView;
    this.emptyField = emptyField;
    this.errorTv = errorTv;
    this.historyField = historyField;
    this.historyRV = historyRV;
    this.progressBar = progressBar;
    this.textEmptySearch = textEmptySearch;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only provides
   * layout parameters.
   */
  @NonNull
  public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeAddressBinding>inflateInternal(inflater, R.layout.fragment_change_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false, reached through the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeAddressBinding>inflateInternal(inflater, R.layout.fragment_change_address, null, false, component);
  }

  /**
   * Attaches a binding to a view that is already inflated rather than creating a new tree.
   */
  public static FragmentChangeAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // A ClassCastException results if the view's binding belongs to another layout.
    return (FragmentChangeAddressBinding)bind(component, view, R.layout.fragment_change_address);
  }
}
