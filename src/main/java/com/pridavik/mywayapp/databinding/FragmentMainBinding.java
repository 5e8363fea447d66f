/*
 * Declares the typed fields and static factory methods of the data-binding class for the
 * fragment_main layout, while FragmentMainBindingImpl fills the fields and handles rebinding. Each
 * inflate overload funnels into ViewDataBinding.inflateInternal with R.layout.fragment_main, and
 * bind funnels into ViewDataBinding.bind; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once in the protected
 * constructor, whose long parameter list must stay in the same order as the arguments
 * FragmentMainBindingImpl passes. Two fields hold nested bindings rather than views:
 * locationDetails for the location card and perBottomSheet for the included bottom sheet.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pridavik.mywayapp.R;

/**
 * Abstract: callers get instances from the factory methods below and work with this type, while
 * FragmentMainBindingImpl supplies the rebinding logic.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activeStop;

  @NonNull
  public final LinearLayout activeStopField;

  @NonNull
  public final LinearLayout activeStopFieldForHome;

  @NonNull
  public final MaterialCardView arrivedBtn;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final CardView completeRouteBtn;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView currentIcon;

  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final MaterialCardView doneBtn;

  @NonNull
  public final CardView drawerMenuBtn;

  @NonNull
  public final MaterialCardView failureBtn;

  @NonNull
  public final ExtendedFloatingActionButton floatingActionButton;

  /**
   * The Guideline fields reference ConstraintLayout guidelines, which position other views and
   * draw nothing themselves.
   */
  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guideInnerHorizontal;

  @NonNull
  public final Guideline guideInnerHorizontal1;

  @NonNull
  public final Guideline guideVertical;

  @NonNull
  public final ImageView imageDone;

  @NonNull
  public final CardView letsGoBtn;

  @NonNull
  public final ConstraintLayout letsGoBtnField;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final CardView locationButton;

  /**
   * A view-binding object, not a view: FragmentMainBindingImpl builds it by calling
   * FragmentLocationResponseBinding.bind on the view mapped to R.id.locationDetails, so the card's
   * children are reached as locationDetails.closeBtn and so on.
   */
  @NonNull
  public final FragmentLocationResponseBinding locationDetails;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ConstraintLayout mainCurrentField;

  /**
   * The root of the layout; FragmentMainBindingImpl fills it from slot 0 of the mapped views, the
   * slot the root always takes.
   */
  @NonNull
  public final CoordinatorLayout mainFragment;

  @NonNull
  public final ConstraintLayout mainOptimizedField;

  @NonNull
  public final CardView mapControlBtn;

  @NonNull
  public final CardView mapStyleBtn;

  @NonNull
  public final CardView mapZoomControlBtn;

  @NonNull
  public final ConstraintLayout markerView;

  @NonNull
  public final ImageView markerViewDot;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final ImageView menuBtnForHome;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView minusImage;

  @NonNull
  public final LinearLayout navigationBtn;

  @NonNull
  public final LinearLayout navigationBtnForHome;

  @NonNull
  public final ImageView optimizedIcon;

  /**
   * Binding of the included bottom_sheet_persistent layout; FragmentMainBindingImpl forwards
   * invalidation, pending-binding checks, the lifecycle owner and binding execution to it.
   */
  @NonNull
  public final BottomSheetPersistentBinding perBottomSheet;

  @NonNull
  public final View pinCircle;

  @NonNull
  public final CardView pinDot;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final ProgressBar progressPin;

  @NonNull
  public final CardView searchBtn;

  @NonNull
  public final ProgressBar shareRouteProgress;

  @NonNull
  public final CardView startNowBtn;

  @NonNull
  public final MaterialCardView successBtn;

  @NonNull
  public final TextView textCompleted;

  @NonNull
  public final TextView textCurrent;

  @NonNull
  public final TextView textCurrentDistance;

  @NonNull
  public final TextView textCurrentFin;

  @NonNull
  public final TextView textCurrentTime;

  @NonNull
  public final TextView textOptimized;

  @NonNull
  public final TextView textOptimizedDistance;

  /**
   * Typed as AppCompatTextView, unlike the other text fields, so that class's API is available
   * without a cast.
   */
  @NonNull
  public final AppCompatTextView textOptimizedTime;

  @NonNull
  public final MaterialCardView unDoBtn;

  @NonNull
  public final WebView webView;

  /**
   * Parameters follow the field order and must match the order of the casts in
   * FragmentMainBindingImpl; _localFieldCount tells ViewDataBinding how many observed local fields
   * to track, which FragmentMainBindingImpl sets to 1.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activeStop, LinearLayout activeStopField, LinearLayout activeStopFieldForHome,
      MaterialCardView arrivedBtn, ImageView collectIcon, CardView completeRouteBtn,
      ImageView completedIcon, ConstraintLayout constraintLayout, ImageView currentIcon,
      ImageView dismissBtn, MaterialCardView doneBtn, CardView drawerMenuBtn,
      MaterialCardView failureBtn, ExtendedFloatingActionButton floatingActionButton,
      Guideline guideHorizontal, Guideline guideInnerHorizontal, Guideline guideInnerHorizontal1,
      Guideline guideVertical, ImageView imageDone, CardView letsGoBtn,
      ConstraintLayout letsGoBtnField, View line, LinearLayout linear, CardView locationButton,
      FragmentLocationResponseBinding locationDetails, ImageView locationIcon,
      ConstraintLayout mainCurrentField, CoordinatorLayout mainFragment,
      ConstraintLayout mainOptimizedField, CardView mapControlBtn, CardView mapStyleBtn,
      CardView mapZoomControlBtn, ConstraintLayout markerView, ImageView markerViewDot,
      ImageView menuBtn, ImageView menuBtnForHome, ImageView menuButton, ImageView minusImage,
      LinearLayout navigationBtn, LinearLayout navigationBtnForHome, ImageView optimizedIcon,
      BottomSheetPersistentBinding perBottomSheet, View pinCircle, CardView pinDot,
      ImageView plusImage, ProgressBar progressPin, CardView searchBtn,
      ProgressBar shareRouteProgress, CardView startNowBtn, MaterialCardView successBtn,
      TextView textCompleted, TextView textCurrent, TextView textCurrentDistance,
      TextView textCurrentFin, TextView textCurrentTime, TextView textOptimized,
      TextView textOptimizedDistance, AppCompatTextView textOptimizedTime,
      MaterialCardView unDoBtn, WebView webView) {
    // Superclass setup runs first with the component, root and field count; the assignments after
    // it only store references and do no lookups.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeStop = activeStop;
    this.activeStopField = activeStopField;
    this.activeStopFieldForHome = activeStopFieldForHome;
    this.arrivedBtn = arrivedBtn;
    this.collectIcon = collectIcon;
    this.completeRouteBtn = completeRouteBtn;
    this.completedIcon = completedIcon;
    this.constraintLayout = constraintLayout;
    this.currentIcon = currentIcon;
    this.dismissBtn = dismissBtn;
    this.doneBtn = doneBtn;
    this.drawerMenuBtn = drawerMenuBtn;
    this.failureBtn = failureBtn;
    this.floatingActionButton = floatingActionButton;
    this.guideHorizontal = guideHorizontal;
    this.guideInnerHorizontal = guideInnerHorizontal;
    this.guideInnerHorizontal1 = guideInnerHorizontal1;
    this.guideVertical = guideVertical;
    this.imageDone = imageDone;
    this.letsGoBtn = letsGoBtn;
    this.letsGoBtnField = letsGoBtnField;
    this.line = line;
    this.linear = linear;
    this.locationButton = locationButton;
    this.locationDetails = locationDetails;
    this.locationIcon = locationIcon;
    this.mainCurrentField = mainCurrentField;
    this.mainFragment = mainFragment;
    this.mainOptimizedField = mainOptimizedField;
    this.mapControlBtn = mapControlBtn;
    this.mapStyleBtn = mapStyleBtn;
    this.mapZoomControlBtn = mapZoomControlBtn;
    this.markerView = markerView;
    this.markerViewDot = markerViewDot;
    this.menuBtn = menuBtn;
    this.menuBtnForHome = menuBtnForHome;
    this.menuButton = menuButton;
    this.minusImage = minusImage;
    this.navigationBtn = navigationBtn;
    this.navigationBtnForHome = navigationBtnForHome;
    this.optimizedIcon = optimizedIcon;
    this.perBottomSheet = perBottomSheet;
    this.pinCircle = pinCircle;
    this.pinDot = pinDot;
    this.plusImage = plusImage;
    this.progressPin = progressPin;
    this.searchBtn = searchBtn;
    this.shareRouteProgress = shareRouteProgress;
    this.startNowBtn = startNowBtn;
    this.successBtn = successBtn;
    this.textCompleted = textCompleted;
    this.textCurrent = textCurrent;
    this.textCurrentDistance = textCurrentDistance;
    this.textCurrentFin = textCurrentFin;
    this.textCurrentTime = textCurrentTime;
    this.textOptimized = textOptimized;
    this.textOptimizedDistance = textOptimizedDistance;
    this.textOptimizedTime = textOptimizedTime;
    this.unDoBtn = unDoBtn;
    this.webView = webView;
  }

  /**
   * Passes the default component; root supplies layout params and, when attachToRoot is true,
   * becomes the parent of the inflated view.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal's result come back as FragmentMainBinding
    // with no cast at this call.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload below.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the view is returned detached and the caller must add
    // it to a container itself.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  /**
   * Binds an already inflated fragment_main view using the default component.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout id so the library can pick the binding for
    // that layout; the result is cast to FragmentMainBinding.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
