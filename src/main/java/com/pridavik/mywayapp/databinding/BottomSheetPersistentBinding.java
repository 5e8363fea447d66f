/*
 * Exposes every id-bearing view of the bottom_sheet_persistent layout as a public final field and
 * holds one bindable variable, the RouteViewModel kept in mVm. Instances come only from the static
 * inflate and bind factories, which delegate to ViewDataBinding so that
 * BottomSheetPersistentBindingImpl is built. That class pulls each view out of a mapped array and
 * passes it to the protected constructor here in a fixed parameter order. Callers set the view
 * model through setVm, which the Impl implements, and read it back with getVm. The three nested
 * pin bindings may be null, while every other view field is declared non-null.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.search.SearchBar;
import com.pridavik.mywayapp.R;
import com.pridavik.mywayapp.route.RouteViewModel;
import com.pridavik.mywayapp.route.SegmentedProgressBar;

/**
 * Abstract because setVm and the dirty-flag rebinding are implemented in
 * BottomSheetPersistentBindingImpl; every field is assigned once in the constructor and never
 * reassigned.
 */
public abstract class BottomSheetPersistentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activeCollapsedHeader;

  @NonNull
  public final ConstraintLayout activeHeader;

  @NonNull
  public final ConstraintLayout activeStopDetails;

  @NonNull
  public final LinearLayout activeStopDetailsField;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView allDistanceText;

  @NonNull
  public final TextView allStopText;

  @NonNull
  public final TextView allStopsText;

  @NonNull
  public final TextView allTimeText;

  @NonNull
  public final TextView allTimeTextEditMode;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView bottomRecView;

  /**
   * The layout's root view: the Impl fills it from slot 0 of the mapped array and clears its tag
   * after mapping.
   */
  @NonNull
  public final MaterialCardView bottomSheet;

  @NonNull
  public final TextView collapsedDistanceText;

  @NonNull
  public final TextView collapsedEtaTimeText;

  @NonNull
  public final View collapsedLine;

  @NonNull
  public final ImageView collapsedTimeDot;

  @NonNull
  public final TextView collapsedTimeText;

  @NonNull
  public final TextView completedDistanceText;

  @NonNull
  public final LinearLayout completedStopField;

  @NonNull
  public final TextView completedStopText;

  @NonNull
  public final TextView completedText;

  @NonNull
  public final TextView completedTimeText;

  @NonNull
  public final TextView createNewRouteField;

  /**
   * Nested binding for an included pin view; it stays null when the mapped array holds no view in
   * slot 4, so callers must check before use.
   */
  @Nullable
  public final CustomFlagPinBinding customPinEnd;

  /**
   * Same rule as customPinEnd, taken from slot 3.
   */
  @Nullable
  public final CustomMapPin2Binding customPinScheduled;

  /**
   * Same rule again, taken from slot 5.
   */
  @Nullable
  public final CustomPinHomeBinding customPinStart;

  @NonNull
  public final ConstraintLayout defaultHeader;

  @NonNull
  public final TextView departNowText;

  @NonNull
  public final LinearLayout distanceField;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView distandeDot;

  /**
   * The only view whose click is wired by this binding: the Impl attaches a listener that calls
   * the view model's editBtnClicked when one is set.
   */
  @NonNull
  public final TextView editBtn;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView editModeDot1;

  @NonNull
  public final ImageView editModeDot2;

  @NonNull
  public final LinearLayout editModeTextField;

  @NonNull
  public final View editRouteNameDash;

  @NonNull
  public final TextView errorBadge;

  @NonNull
  public final TextView etaTimeText;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton menu;

  @NonNull
  public final TextView minusText;

  @NonNull
  public final ImageView optimizedMenu;

  /**
   * Not listed in the Impl's id table; it sits at slot 1, is found through its view tag, and that
   * tag is cleared after mapping.
   */
  @NonNull
  public final FrameLayout pinIcon;

  @NonNull
  public final AppCompatTextView routeName;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final SegmentedProgressBar segmentedProgressBar;

  @NonNull
  public final ImageView sheetIcon;

  @NonNull
  public final ImageView sheetIcon2;

  @NonNull
  public final ImageView sheetIcon3;

  @NonNull
  public final TextView stopCount;

  @NonNull
  public final LinearLayout stopCountField;

  @NonNull
  public final TextView stopNumber;

  @NonNull
  public final ImageView stopsCountDot;

  @NonNull
  public final TextView stopsLeftText;

  @NonNull
  public final ImageView timeDot;

  @NonNull
  public final ImageView vehicleImage;

  /**
   * Marked Bindable so setVm can announce changes through notifyPropertyChanged; the Impl reads it
   * only when a click happens, so it may be replaced or set to null at any time.
   */
  @Bindable
  protected RouteViewModel mVm;

  /**
   * Stores each view exactly as passed. The parameter order must match the argument order in
   * BottomSheetPersistentBindingImpl's constructor, because many parameters share a type and a
   * swap would compile yet bind the wrong view. _localFieldCount is the number of observable
   * fields the subclass tracks, 0 in the Impl.
   */
  protected BottomSheetPersistentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activeCollapsedHeader, ConstraintLayout activeHeader,
      ConstraintLayout activeStopDetails, LinearLayout activeStopDetailsField,
      TextView addressText, TextView allDistanceText, TextView allStopText, TextView allStopsText,
      TextView allTimeText, TextView allTimeTextEditMode, AppBarLayout appBarLayout,
      RecyclerView bottomRecView, MaterialCardView bottomSheet, TextView collapsedDistanceText,
      TextView collapsedEtaTimeText, View collapsedLine, ImageView collapsedTimeDot,
      TextView collapsedTimeText, TextView completedDistanceText,
      LinearLayout completedStopField, TextView completedStopText, TextView completedText,
      TextView completedTimeText, TextView createNewRouteField, CustomFlagPinBinding customPinEnd,
      CustomMapPin2Binding customPinScheduled, CustomPinHomeBinding customPinStart,
      ConstraintLayout defaultHeader, TextView departNowText, LinearLayout distanceField,
      TextView distanceText, ImageView distandeDot, TextView editBtn, ImageView editImage,
      ImageView editModeDot1, ImageView editModeDot2, LinearLayout editModeTextField,
      View editRouteNameDash, TextView errorBadge, TextView etaTimeText, ConstraintLayout header,
      ImageButton menu, TextView minusText, ImageView optimizedMenu, FrameLayout pinIcon,
      AppCompatTextView routeName, SearchBar searchBar, ImageView searchBtn,
      SegmentedProgressBar segmentedProgressBar, ImageView sheetIcon, ImageView sheetIcon2,
      ImageView sheetIcon3, TextView stopCount, LinearLayout stopCountField, TextView stopNumber,
      ImageView stopsCountDot, TextView stopsLeftText, ImageView timeDot, ImageView vehicleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeCollapsedHeader = activeCollapsedHeader;
    this.activeHeader = activeHeader;
    this.activeStopDetails = activeStopDetails;
    this.activeStopDetailsField = activeStopDetailsField;
    this.addressText = addressText;
    this.allDistanceText = allDistanceText;
    this.allStopText = allStopText;
    this.allStopsText = allStopsText;
    this.allTimeText = allTimeText;
    this.allTimeTextEditMode = allTimeTextEditMode;
    this.appBarLayout = appBarLayout;
    this.bottomRecView = bottomRecView;
    this.bottomSheet = bottomSheet;
    this.collapsedDistanceText = collapsedDistanceText;
    this.collapsedEtaTimeText = collapsedEtaTimeText;
    this.collapsedLine = collapsedLine;
    this.collapsedTimeDot = collapsedTimeDot;
    this.collapsedTimeText = collapsedTimeText;
    this.completedDistanceText = completedDistanceText;
    this.completedStopField = completedStopField;
    this.completedStopText = completedStopText;
    this.completedText = completedText;
    this.completedTimeText = completedTimeText;
    this.createNewRouteField = createNewRouteField;
    this.customPinEnd = customPinEnd;
    this.customPinScheduled = customPinScheduled;
    this.customPinStart = customPinStart;
    this.defaultHeader = defaultHeader;
    this.departNowText = departNowText;
    this.distanceField = distanceField;
    this.distanceText = distanceText;
    this.distandeDot = distandeDot;
    this.editBtn = editBtn;
    this.editImage = editImage;
    this.editModeDot1 = editModeDot1;
    this.editModeDot2 = editModeDot2;
    this.editModeTextField = editModeTextField;
    this.editRouteNameDash = editRouteNameDash;
    this.errorBadge = errorBadge;
    this.etaTimeText = etaTimeText;
    this.header = header;
    this.menu = menu;
    this.minusText = minusText;
    this.optimizedMenu = optimizedMenu;
    this.pinIcon = pinIcon;
    this.routeName = routeName;
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
    this.segmentedProgressBar = segmentedProgressBar;
    this.sheetIcon = sheetIcon;
    this.sheetIcon2 = sheetIcon2;
    this.sheetIcon3 = sheetIcon3;
    this.stopCount = stopCount;
    this.stopCountField = stopCountField;
    this.stopNumber = stopNumber;
    this.stopsCountDot = stopsCountDot;
    this.stopsLeftText = stopsLeftText;
    this.timeDot = timeDot;
    this.vehicleImage = vehicleImage;
  }

  /**
   * The Impl stores the value in mVm, sets dirty bit 0x1 and requests a rebind; null is accepted
   * and makes edit clicks do nothing.
   */
  public abstract void setVm(@Nullable RouteViewModel vm);

  @Nullable
  public RouteViewModel getVm() {
    // Whatever setVm last stored, or null before the first call.
    return mVm;
  }

  @NonNull
  public static BottomSheetPersistentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller pass a binding component; parent is null and
   * attachToRoot false, so the view is created detached.
   */
  @NonNull
  @Deprecated
  public static BottomSheetPersistentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPersistentBinding>inflateInternal(inflater, R.layout.bottom_sheet_persistent, null, false, component);
  }

  /**
   * The optional parent supplies layout params, and attachToRoot decides whether the new view is
   * also added to it.
   */
  @NonNull
  public static BottomSheetPersistentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPersistentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bottom_sheet_persistent and returns its binding, typed as
    // this class.
    return ViewDataBinding.<BottomSheetPersistentBinding>inflateInternal(inflater, R.layout.bottom_sheet_persistent, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPersistentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPersistentBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind is ViewDataBinding's static method, not an overload in this class;
    // it looks up a binding for the view against this layout id, and the cast assumes the result
    // has this type.
    return (BottomSheetPersistentBinding)bind(component, view, R.layout.bottom_sheet_persistent);
  }
}
