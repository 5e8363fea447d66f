/*
 * Holds direct references to the views of the fragment_pager_map layout, so a fragment can reach
 * the map, its style and zoom controls, the marker pin, the bottom sheet and the address-search
 * result states without looking each view up by ID. This abstract class only stores the views. A
 * concrete subclass finds them and passes them to the protected constructor in one fixed order.
 * The static inflate and bind overloads are the entry points: the short forms fill in
 * DataBindingUtil's default component and delegate to the longer forms, which give the layout
 * resource to the data binding library and cast its result to this type.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.pridavik.mywayapp.R;

/**
 * Extends ViewDataBinding, so each instance also carries the library's rebind scheduling. Every
 * view field is final and assigned once in the constructor, so it keeps pointing at the same view
 * for the whole life of the binding.
 */
public abstract class FragmentPagerMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final RecyclerView addressMapRecyclerView;

  @NonNull
  public final ConstraintLayout bottomSheetDialog;

  @NonNull
  public final LinearLayout emptyField;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final LinearLayout firstField;

  /**
   * The three Guideline fields only position sibling views inside a ConstraintLayout and draw
   * nothing themselves.
   */
  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guideInnerHorizontal;

  @NonNull
  public final Guideline guideVertical;

  @NonNull
  public final ImageView imageDone;

  @NonNull
  public final LinearLayout invalidField;

  @NonNull
  public final View line;

  /**
   * Receives bindings[0] in FragmentPagerMapBindingImpl, the root of the inflated layout, so this
   * CoordinatorLayout is the same view that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout ll;

  @NonNull
  public final CardView locationButton;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationTextDetail;

  @NonNull
  public final TextView locationTextPager;

  @NonNull
  public final ConstraintLayout mapMain;

  @NonNull
  public final LinearLayout mapStyleField;

  @NonNull
  public final LinearLayout mapStyleSatellite;

  @NonNull
  public final LinearLayout mapStyleSimple;

  @NonNull
  public final LinearLayout mapStyleStandart;

  /**
   * A Google Maps MapView, which only draws once its host forwards the lifecycle calls (onCreate,
   * onResume and the rest) to it.
   */
  @NonNull
  public final MapView mapViewPager;

  @NonNull
  public final CardView mapZoomControlBtn;

  @NonNull
  public final ConstraintLayout markerView;

  @NonNull
  public final ImageView markerViewDot;

  @NonNull
  public final ImageView minusImage;

  @NonNull
  public final View pinCircle;

  @NonNull
  public final CardView pinDot;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressPin;

  @NonNull
  public final FrameLayout recyclerViewField;

  @NonNull
  public final ImageView searchTypeIcon;

  @NonNull
  public final TextView selectGeocoderBtn;

  @NonNull
  public final Button selectPlaceBtn;

  @NonNull
  public final ImageView sheetIcon;

  @NonNull
  public final ImageView simpleMapImage;

  @NonNull
  public final ImageView standartMapImage;

  @NonNull
  public final TextView textEmptySearch;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields. The views arrive in
   * the same order as the fields are declared. Two views of the same type, such as the three
   * Guidelines, can be swapped without a compile error, and the wrong view would then be wired to
   * the field.
   */
  protected FragmentPagerMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addressIcon, RecyclerView addressMapRecyclerView,
      ConstraintLayout bottomSheetDialog, LinearLayout emptyField, TextView errorTv,
      LinearLayout firstField, Guideline guideHorizontal, Guideline guideInnerHorizontal,
      Guideline guideVertical, ImageView imageDone, LinearLayout invalidField, View line,
      CoordinatorLayout ll, CardView locationButton, ImageView locationIcon,
      TextView locationTextDetail, TextView locationTextPager, ConstraintLayout mapMain,
      LinearLayout mapStyleField, LinearLayout mapStyleSatellite, LinearLayout mapStyleSimple,
      LinearLayout mapStyleStandart, MapView mapViewPager, CardView mapZoomControlBtn,
      ConstraintLayout markerView, ImageView markerViewDot, ImageView minusImage, View pinCircle,
      CardView pinDot, ImageView plusImage, ProgressBar progressBar, ProgressBar progressPin,
      FrameLayout recyclerViewField, ImageView searchTypeIcon, TextView selectGeocoderBtn,
      Button selectPlaceBtn, ImageView sheetIcon, ImageView simpleMapImage,
      ImageView standartMapImage, TextView textEmptySearch) {
    // The base class keeps the component and root view. The assignments below do no null checks,
    // so the @NonNull markers hold only if the subclass found every view.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressIcon = addressIcon;
    this.addressMapRecyclerView = addressMapRecyclerView;
    this.bottomSheetDialog = bottomSheetDialog;
    this.emptyField = emptyField;
    this.errorTv = errorTv;
    this.firstField = firstField;
    this.guideHorizontal = guideHorizontal;
    this.guideInnerHorizontal = guideInnerHorizontal;
    this.guideVertical = guideVertical;
    this.imageDone = imageDone;
    this.invalidField = invalidField;
    this.line = line;
    this.ll = ll;
    this.locationButton = locationButton;
    this.locationIcon = locationIcon;
    this.locationTextDetail = locationTextDetail;
    this.locationTextPager = locationTextPager;
    this.mapMain = mapMain;
    this.mapStyleField = mapStyleField;
    this.mapStyleSatellite = mapStyleSatellite;
    this.mapStyleSimple = mapStyleSimple;
    this.mapStyleStandart = mapStyleStandart;
    this.mapViewPager = mapViewPager;
    this.mapZoomControlBtn = mapZoomControlBtn;
    this.markerView = markerView;
    this.markerViewDot = markerViewDot;
    this.minusImage = minusImage;
    this.pinCircle = pinCircle;
    this.pinDot = pinDot;
    this.plusImage = plusImage;
    this.progressBar = progressBar;
    this.progressPin = progressPin;
    this.recyclerViewField = recyclerViewField;
    this.searchTypeIcon = searchTypeIcon;
    this.selectGeocoderBtn = selectGeocoderBtn;
    this.selectPlaceBtn = selectPlaceBtn;
    this.sheetIcon = sheetIcon;
    this.simpleMapImage = simpleMapImage;
    this.standartMapImage = standartMapImage;
    this.textEmptySearch = textEmptySearch;
  }

  /**
   * Same as the four-argument form with the default component. With attachToRoot true, the
   * inflated layout is also added to root.
   */
  @NonNull
  public static FragmentPagerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pager_map, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPagerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_pager_map and returns the binding the library
    // creates for that layout. The type argument only fixes the static return type.
    return ViewDataBinding.<FragmentPagerMapBinding>inflateInternal(inflater, R.layout.fragment_pager_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPagerMapBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pager_map, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPagerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root element's layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<FragmentPagerMapBinding>inflateInternal(inflater, R.layout.fragment_pager_map, null, false, component);
  }

  /**
   * For a view that is already inflated from fragment_pager_map, rather than inflating a new one.
   */
  public static FragmentPagerMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPagerMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind helper with this layout's ID, and casts the
    // returned binding to this type.
    return (FragmentPagerMapBinding)bind(component, view, R.layout.fragment_pager_map);
  }
}
