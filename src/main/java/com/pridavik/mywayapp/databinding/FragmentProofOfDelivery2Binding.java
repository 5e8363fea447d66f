/*
 * Holds final references to each addressable view of the fragment_proof_of_delivery_2 layout, such
 * as the stop title, address lines, action rows and nested pin and proof views. Static methods
 * obtain an instance. The inflate overloads build the view tree through inflateInternal with that
 * layout id, optionally under a parent, while bind wraps an existing view. Overloads without a
 * component fill in DataBindingUtil's default. A concrete subclass supplies every field through
 * the protected constructor.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public abstract class FragmentProofOfDelivery2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addressNameField;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView coordinateText;

  @NonNull
  public final TextView countryText;

  /**
   * A nested binding rather than a View; the pin's own children are reached through it.
   */
  @NonNull
  public final CustomMapPin2Binding customPin;

  @NonNull
  public final View dash;

  @NonNull
  public final LinearLayout deleteField;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final LinearLayout editField;

  @NonNull
  public final ConstraintLayout firstLinear;

  /**
   * A ConstraintLayout Guideline, which only positions other views and draws nothing.
   */
  @NonNull
  public final Guideline guidline;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout navigateBtn;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final FrameLayout pinIcon;

  /**
   * Nested binding for the proof-of-delivery view, the same type the sheet binding exposes.
   */
  @NonNull
  public final ProofOfDeliveryViewBinding proofView;

  @NonNull
  public final LinearLayout revealBtn;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final LinearLayout skipField;

  @NonNull
  public final TextView stopNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleStopNumber;

  /**
   * Parameters are positional and many share a type, such as the TextViews and LinearLayouts, so
   * swapped arguments still compile but bind the wrong views; callers must keep this exact order.
   */
  protected FragmentProofOfDelivery2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addressNameField, TextView addressText,
      ImageView closeBtn, TextView coordinateText, TextView countryText,
      CustomMapPin2Binding customPin, View dash, LinearLayout deleteField, TextView doneBtn,
      LinearLayout editField, ConstraintLayout firstLinear, Guideline guidline, View line,
      LinearLayout navigateBtn, NestedScrollView nestedScroll, FrameLayout pinIcon,
      ProofOfDeliveryViewBinding proofView, LinearLayout revealBtn, ImageView shareBtn,
      LinearLayout skipField, TextView stopNumber, TextView title, TextView titleStopNumber) {
    // The local field count is forwarded as given; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressNameField = addressNameField;
    this.addressText = addressText;
    this.closeBtn = closeBtn;
    this.coordinateText = coordinateText;
    this.countryText = countryText;
    this.customPin = customPin;
    this.dash = dash;
    this.deleteField = deleteField;
    this.doneBtn = doneBtn;
    this.editField = editField;
    this.firstLinear = firstLinear;
    this.guidline = guidline;
    this.line = line;
    this.navigateBtn = navigateBtn;
    this.nestedScroll = nestedScroll;
    this.pinIcon = pinIcon;
    this.proofView = proofView;
    this.revealBtn = revealBtn;
    this.shareBtn = shareBtn;
    this.skipField = skipField;
    this.stopNumber = stopNumber;
    this.title = title;
    this.titleStopNumber = titleStopNumber;
  }

  @NonNull
  public static FragmentProofOfDelivery2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProofOfDelivery2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentProofOfDelivery2Binding>inflateInternal(inflater, R.layout.fragment_proof_of_delivery_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProofOfDelivery2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the result is detached and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProofOfDelivery2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with false inflates the layout without any parent.
    return ViewDataBinding.<FragmentProofOfDelivery2Binding>inflateInternal(inflater, R.layout.fragment_proof_of_delivery_2, null, false, component);
  }

  public static FragmentProofOfDelivery2Binding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProofOfDelivery2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_proof_of_delivery_2, the layout id
    // passed to bind.
    return (FragmentProofOfDelivery2Binding)bind(component, view, R.layout.fragment_proof_of_delivery_2);
  }
}
