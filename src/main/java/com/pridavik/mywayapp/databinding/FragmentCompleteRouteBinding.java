/*
 * Holds final references to every identified view of the fragment_complete_route layout, from
 * TextViews, Buttons and LinearLayout sections to three DecoView widgets, four ScaleRatingBar
 * widgets and a KonfettiView. The protected constructor receives each view already cast to its
 * type and assigns it to the matching field, so the set of views is fixed for the life of the
 * binding. The static inflate overloads funnel into ViewDataBinding.inflateInternal with
 * R.layout.fragment_complete_route, and bind wraps an existing view; both fill in
 * DataBindingUtil's default component when none is given.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hookedonplay.decoviewlib.DecoView;
import com.pridavik.mywayapp.R;
import com.willy.ratingbar.ScaleRatingBar;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Abstract with a protected constructor; FragmentCompleteRouteBindingImpl supplies the view lookup
 * and the rebinding state.
 */
public abstract class FragmentCompleteRouteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout badResult;

  @NonNull
  public final ImageView closeBtn;

  /**
   * continueBtn and rateUsButton are Buttons, while feedBackButton and maybeLaterBtn are
   * TextViews; if a view's class changes in the layout, the field type must change with it or the
   * subclass's cast fails.
   */
  @NonNull
  public final Button continueBtn;

  @NonNull
  public final LinearLayout continueField;

  @NonNull
  public final TextView failedCount;

  @NonNull
  public final LinearLayout failedField;

  /**
   * One of three DecoView fields from com.hookedonplay.decoviewlib, with mainProgress and
   * successProgress, each filled from its own slot.
   */
  @NonNull
  public final DecoView failedProgress;

  @NonNull
  public final TextView feedBackButton;

  /**
   * Typed as the nl.dionsegijn.konfetti.xml KonfettiView, so the layout must use that class for
   * the subclass's cast to succeed.
   */
  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final DecoView mainProgress;

  @NonNull
  public final TextView maybeLaterBtn;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final Button rateUsButton;

  @NonNull
  public final LinearLayout rateUsField;

  /**
   * First of four ScaleRatingBar fields; like every field here it is non-null, so the subclass
   * casts its slot without a null check.
   */
  @NonNull
  public final ScaleRatingBar rateUsRatingBarBad;

  @NonNull
  public final ScaleRatingBar rateUsRatingBarGood;

  @NonNull
  public final ScaleRatingBar rateUsRatingBarThanks;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingBarField;

  @NonNull
  public final LinearLayout setRatingField;

  @NonNull
  public final TextView stopsCount;

  @NonNull
  public final TextView stopsCountText;

  @NonNull
  public final TextView stopsDoneCount;

  @NonNull
  public final LinearLayout stopsLinear;

  @NonNull
  public final TextView successCount;

  @NonNull
  public final LinearLayout successField;

  @NonNull
  public final DecoView successProgress;

  @NonNull
  public final TextView textCompleted;

  @NonNull
  public final TextView textRate;

  @NonNull
  public final TextView textSorry2;

  @NonNull
  public final TextView textSorry3;

  @NonNull
  public final TextView textThanks;

  @NonNull
  public final TextView textThanksSubText;

  @NonNull
  public final LinearLayout thanksYouField;

  /**
   * Takes the 34 views in alphabetical order of their field names, not layout order; several share
   * a type, so swapping two same-typed arguments would still type-check and silently exchange the
   * fields.
   */
  protected FragmentCompleteRouteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout badResult, ImageView closeBtn, Button continueBtn,
      LinearLayout continueField, TextView failedCount, LinearLayout failedField,
      DecoView failedProgress, TextView feedBackButton, KonfettiView konfettiView,
      DecoView mainProgress, TextView maybeLaterBtn, TextView progressText, Button rateUsButton,
      LinearLayout rateUsField, ScaleRatingBar rateUsRatingBarBad,
      ScaleRatingBar rateUsRatingBarGood, ScaleRatingBar rateUsRatingBarThanks,
      ScaleRatingBar ratingBar, LinearLayout ratingBarField, LinearLayout setRatingField,
      TextView stopsCount, TextView stopsCountText, TextView stopsDoneCount,
      LinearLayout stopsLinear, TextView successCount, LinearLayout successField,
      DecoView successProgress, TextView textCompleted, TextView textRate, TextView textSorry2,
      TextView textSorry3, TextView textThanks, TextView textThanksSubText,
      LinearLayout thanksYouField) {
    // _localFieldCount goes to ViewDataBinding untouched; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.badResult = badResult;
    this.closeBtn = closeBtn;
    this.continueBtn = continueBtn;
    this.continueField = continueField;
    this.failedCount = failedCount;
    this.failedField = failedField;
    this.failedProgress = failedProgress;
    this.feedBackButton = feedBackButton;
    this.konfettiView = konfettiView;
    this.mainProgress = mainProgress;
    this.maybeLaterBtn = maybeLaterBtn;
    this.progressText = progressText;
    this.rateUsButton = rateUsButton;
    this.rateUsField = rateUsField;
    this.rateUsRatingBarBad = rateUsRatingBarBad;
    this.rateUsRatingBarGood = rateUsRatingBarGood;
    this.rateUsRatingBarThanks = rateUsRatingBarThanks;
    this.ratingBar = ratingBar;
    this.ratingBarField = ratingBarField;
    this.setRatingField = setRatingField;
    this.stopsCount = stopsCount;
    this.stopsCountText = stopsCountText;
    this.stopsDoneCount = stopsDoneCount;
    this.stopsLinear = stopsLinear;
    this.successCount = successCount;
    this.successField = successField;
    this.successProgress = successProgress;
    this.textCompleted = textCompleted;
    this.textRate = textRate;
    this.textSorry2 = textSorry2;
    this.textSorry3 = textSorry3;
    this.textThanks = textThanks;
    this.textThanksSubText = textThanksSubText;
    this.thanksYouField = thanksYouField;
  }

  @NonNull
  public static FragmentCompleteRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCompleteRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompleteRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point for the overloads that take a parent.
    return ViewDataBinding.<FragmentCompleteRouteBinding>inflateInternal(inflater, R.layout.fragment_complete_route, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCompleteRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the view comes back unattached.
    return ViewDataBinding.<FragmentCompleteRouteBinding>inflateInternal(inflater, R.layout.fragment_complete_route, null, false, component);
  }

  public static FragmentCompleteRouteBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_complete_route, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompleteRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding found for the fragment_complete_route layout id to this type.
    return (FragmentCompleteRouteBinding)bind(component, view, R.layout.fragment_complete_route);
  }
}
