/*
 * Holds references to the views of the custom_address_icon layout (three image views and one text
 * view) plus a bindable location string, and offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Every factory ends in ViewDataBinding's
 * inflateInternal or bind, which returns the concrete subclass for the layout. A location string
 * set on the binding reaches the text view only after the subclass's setLocationText records it
 * and the pending bindings run.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public abstract class CustomAddressIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView customMapIcon;

  @NonNull
  public final ImageView customMapIconInner;

  @NonNull
  public final ImageView jobTaskMapPinStroke;

  @NonNull
  public final AppCompatTextView locationText;

  /**
   * Backing value for getLocationText; the subclass setter stores into it, and it stays null until
   * a value is set.
   */
  @Bindable
  protected String mLocationText;

  protected CustomAddressIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView customMapIcon, ImageView customMapIconInner, ImageView jobTaskMapPinStroke,
      AppCompatTextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customMapIcon = customMapIcon;
    this.customMapIconInner = customMapIconInner;
    this.jobTaskMapPinStroke = jobTaskMapPinStroke;
    this.locationText = locationText;
  }

  /**
   * Abstract because storing the value must also mark it dirty and schedule a rebind, which only
   * the subclass knows how to do.
   */
  public abstract void setLocationText(@Nullable String locationText);

  @Nullable
  public String getLocationText() {
    return mLocationText;
  }

  @NonNull
  public static CustomAddressIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass the default binding component to the deprecated ones,
    // so both paths share one inflation routine.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAddressIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_address_icon and adds it to root when attachToRoot is true; the result is
    // the layout's concrete subclass, cast to this type.
    return ViewDataBinding.<CustomAddressIconBinding>inflateInternal(inflater, R.layout.custom_address_icon, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAddressIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAddressIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and without layout params from a
    // container.
    return ViewDataBinding.<CustomAddressIconBinding>inflateInternal(inflater, R.layout.custom_address_icon, null, false, component);
  }

  public static CustomAddressIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAddressIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from custom_address_icon, since that layout ID
    // selects the binding class.
    return (CustomAddressIconBinding)bind(component, view, R.layout.custom_address_icon);
  }
}
