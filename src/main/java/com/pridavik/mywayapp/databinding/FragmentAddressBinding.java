/*
 * Abstract data-binding class that holds typed references to the address layout's views and offers
 * static inflate and bind entry points. The constructor takes views already found by a subclass
 * and stores them in the public final fields. The overloads without a component argument fill in
 * DataBindingUtil's default component and call their deprecated twins, which inflate
 * R.layout.fragment_address through inflateInternal or bind an existing view.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavik.mywayapp.R;

/** Binding for R.layout.fragment_address. */
public abstract class FragmentAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressField;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextView currentLocationBtn;

  @NonNull
  public final LinearLayout currentLocationField;

  @NonNull
  public final LinearLayout emptyField;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final LinearLayout historyField;

  @NonNull
  public final RecyclerView historyRV;

  @NonNull
  public final LinearLayout invalidField;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView returnStartBtn;

  @NonNull
  public final ImageView searchTypeIcon;

  @NonNull
  public final ImageView selectGeocoderBtn;

  @NonNull
  public final RecyclerView selectedAddressRV;

  @NonNull
  public final LinearLayout selectedField;

  @NonNull
  public final TextView textEmptySearch;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the Impl passes 0 because it observes no
   * fields.
   */
  protected FragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressField, RecyclerView addressRecyclerView, ImageView clearBtn,
      TextView currentLocationBtn, LinearLayout currentLocationField, LinearLayout emptyField,
      TextView errorTv, LinearLayout historyField, RecyclerView historyRV,
      LinearLayout invalidField, ProgressBar progressBar, TextView returnStartBtn,
      ImageView searchTypeIcon, ImageView selectGeocoderBtn, RecyclerView selectedAddressRV,
      LinearLayout selectedField, TextView textEmptySearch) {
    // Fields are assigned without checks, so their @NonNull holds only if the subclass passes
    // every view.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressField = addressField;
    this.addressRecyclerView = addressRecyclerView;
    this.clearBtn = clearBtn;
    this.currentLocationBtn = currentLocationBtn;
    this.currentLocationField = currentLocationField;
    this.emptyField = emptyField;
    this.errorTv = errorTv;
    this.historyField = historyField;
    this.historyRV = historyRV;
    this.invalidField = invalidField;
    this.progressBar = progressBar;
    this.returnStartBtn = returnStartBtn;
    this.searchTypeIcon = searchTypeIcon;
    this.selectGeocoderBtn = selectGeocoderBtn;
    this.selectedAddressRV = selectedAddressRV;
    this.selectedField = selectedField;
    this.textEmptySearch = textEmptySearch;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters and the view
   * is not added to it.
   */
  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this can only inflate the address layout; root and attachToRoot
    // pass through unchanged.
    return ViewDataBinding.<FragmentAddressBinding>inflateInternal(inflater, R.layout.fragment_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view's layout attributes yield no LayoutParams, so the caller
    // supplies them when adding it.
    return ViewDataBinding.<FragmentAddressBinding>inflateInternal(inflater, R.layout.fragment_address, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static FragmentAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the library returns a binding for another layout.
    return (FragmentAddressBinding)bind(component, view, R.layout.fragment_address);
  }
}
