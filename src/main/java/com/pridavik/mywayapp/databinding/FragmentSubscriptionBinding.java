/*
 * Exposes the views of the fragment_subscription layout as final fields so screen code can show
 * plans, prices, loading state and buttons without looking views up. Unlike the stop details
 * binding it has no variables and no setter, so it only offers views. Callers get instances from
 * inflate or bind, which pass R.layout.fragment_subscription to ViewDataBinding; the constructor
 * only stores the views it is handed.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

/**
 * Silences warnings from the convenience overloads, which call this class's own deprecated inflate
 * and bind variants.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView annualPriceTextView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final LinearLayout continueField;

  @NonNull
  public final TextView discountText;

  /**
   * A CardView, not a Button, so code that handles taps on it works through generic View click
   * listeners.
   */
  @NonNull
  public final CardView doneBtn;

  @NonNull
  public final TextView freeDays;

  /**
   * A Guideline is a ConstraintLayout positioning helper; it takes part in layout but has no
   * visible content.
   */
  @NonNull
  public final Guideline leftGuidline;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout loadingField;

  @NonNull
  public final ConstraintLayout mainScreen;

  @NonNull
  public final ConstraintLayout mainTextFields;

  @NonNull
  public final TextView maxStopsCount;

  @NonNull
  public final ConstraintLayout monthlyPlanField;

  @NonNull
  public final AppCompatTextView monthlyPriceTextView;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a TextView, so its tap behavior comes from View click handling rather than Button
   * features.
   */
  @NonNull
  public final TextView restoreBtn;

  @NonNull
  public final Guideline rightGuidline;

  @NonNull
  public final LinearLayout subscribeField;

  @NonNull
  public final TextView termsOfUseText;

  @NonNull
  public final TextView textCurrentDistance;

  @NonNull
  public final AppCompatTextView textEquals;

  @NonNull
  public final TextView textMonthly;

  @NonNull
  public final TextView textYearly;

  @NonNull
  public final ConstraintLayout yearlyPlanField;

  /**
   * Each parameter is stored in the field of the same name; several share a type (TextView,
   * LinearLayout, ConstraintLayout), so argument order matters even though a swap would still
   * compile.
   */
  protected FragmentSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView annualPriceTextView, ImageView carImage,
      ImageButton closeBtn, LinearLayout continueField, TextView discountText, CardView doneBtn,
      TextView freeDays, Guideline leftGuidline, LinearLayout linear, LinearLayout loadingField,
      ConstraintLayout mainScreen, ConstraintLayout mainTextFields, TextView maxStopsCount,
      ConstraintLayout monthlyPlanField, AppCompatTextView monthlyPriceTextView,
      TextView paymentText, TextView privacyPolicyText, ProgressBar progressBar,
      TextView restoreBtn, Guideline rightGuidline, LinearLayout subscribeField,
      TextView termsOfUseText, TextView textCurrentDistance, AppCompatTextView textEquals,
      TextView textMonthly, TextView textYearly, ConstraintLayout yearlyPlanField) {
    // Must run before any field assignment; ViewDataBinding keeps the root view and the component.
    super(_bindingComponent, _root, _localFieldCount);
    this.annualPriceTextView = annualPriceTextView;
    this.carImage = carImage;
    this.closeBtn = closeBtn;
    this.continueField = continueField;
    this.discountText = discountText;
    this.doneBtn = doneBtn;
    this.freeDays = freeDays;
    this.leftGuidline = leftGuidline;
    this.linear = linear;
    this.loadingField = loadingField;
    this.mainScreen = mainScreen;
    this.mainTextFields = mainTextFields;
    this.maxStopsCount = maxStopsCount;
    this.monthlyPlanField = monthlyPlanField;
    this.monthlyPriceTextView = monthlyPriceTextView;
    this.paymentText = paymentText;
    this.privacyPolicyText = privacyPolicyText;
    this.progressBar = progressBar;
    this.restoreBtn = restoreBtn;
    this.rightGuidline = rightGuidline;
    this.subscribeField = subscribeField;
    this.termsOfUseText = termsOfUseText;
    this.textCurrentDistance = textCurrentDistance;
    this.textEquals = textEquals;
    this.textMonthly = textMonthly;
    this.textYearly = textYearly;
    this.yearlyPlanField = yearlyPlanField;
  }

  /**
   * Inflates without a parent using the default component; the returned root is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag mean no parent layout parameters are applied to the top
    // view.
    return ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, null, false, component);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the intended parent as root lets the top view's layout parameters resolve even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for R.layout.fragment_subscription being a
    // FragmentSubscriptionBinding.
    return (FragmentSubscriptionBinding)bind(component, view, R.layout.fragment_subscription);
  }
}
