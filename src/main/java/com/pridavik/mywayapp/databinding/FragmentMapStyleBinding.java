/*
 * Holds typed references to the views of the fragment_map_style layout, along with the
 * MapStyleViewModel bound to it. Static factories either inflate that layout or attach to a view
 * already inflated from it, and every one passes R.layout.fragment_map_style to ViewDataBinding to
 * get the binding. The constructor only stores views. Applying the model is left to a subclass
 * through setViewModel, and getViewModel just reads the protected mViewModel field.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pridavik.mywayapp.R;
import com.pridavik.mywayapp.route.MapStyleViewModel;

/**
 * Abstract because setViewModel has no body here. Every view field is final and assigned once in
 * the constructor.
 */
public abstract class FragmentMapStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CheckBox locationCheckbox;

  @NonNull
  public final LinearLayout locationField;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ConstraintLayout mapStyleField;

  @NonNull
  public final ConstraintLayout mapStyleSatellite;

  @NonNull
  public final ConstraintLayout mapStyleSimple;

  @NonNull
  public final ConstraintLayout mapStyleStandart;

  @NonNull
  public final LinearLayout mapStyleText;

  @NonNull
  public final TextView mapText;

  @NonNull
  public final MaterialCardView satelliteCard;

  @NonNull
  public final TextView satelliteText;

  @NonNull
  public final ImageView sheetIcon;

  @NonNull
  public final MaterialCardView simpleCard;

  @NonNull
  public final ImageView simpleMapImage;

  @NonNull
  public final TextView simpleText;

  @NonNull
  public final MaterialCardView standartCard;

  @NonNull
  public final ImageView standartMapImage;

  @NonNull
  public final TextView standartText;

  @NonNull
  public final CheckBox trafficCheckbox;

  @NonNull
  public final LinearLayout trafficField;

  @NonNull
  public final AppCompatImageView trafficIcon;

  @NonNull
  public final TextView trafficText;

  /**
   * Read by getViewModel. Nothing in this class writes it, so it keeps Java's default null unless
   * a subclass assigns it.
   */
  @Bindable
  protected MapStyleViewModel mViewModel;

  /**
   * Passes the component, root view and count of observed local fields to ViewDataBinding, then
   * stores each view. Argument order must match the field order because types repeat, for example
   * four ConstraintLayouts in a row, from mapStyleField through mapStyleStandart.
   */
  protected FragmentMapStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, CheckBox locationCheckbox, LinearLayout locationField,
      ImageView locationIcon, TextView locationText, ConstraintLayout mapStyleField,
      ConstraintLayout mapStyleSatellite, ConstraintLayout mapStyleSimple,
      ConstraintLayout mapStyleStandart, LinearLayout mapStyleText, TextView mapText,
      MaterialCardView satelliteCard, TextView satelliteText, ImageView sheetIcon,
      MaterialCardView simpleCard, ImageView simpleMapImage, TextView simpleText,
      MaterialCardView standartCard, ImageView standartMapImage, TextView standartText,
      CheckBox trafficCheckbox, LinearLayout trafficField, AppCompatImageView trafficIcon,
      TextView trafficText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.locationCheckbox = locationCheckbox;
    this.locationField = locationField;
    this.locationIcon = locationIcon;
    this.locationText = locationText;
    this.mapStyleField = mapStyleField;
    this.mapStyleSatellite = mapStyleSatellite;
    this.mapStyleSimple = mapStyleSimple;
    this.mapStyleStandart = mapStyleStandart;
    this.mapStyleText = mapStyleText;
    this.mapText = mapText;
    this.satelliteCard = satelliteCard;
    this.satelliteText = satelliteText;
    this.sheetIcon = sheetIcon;
    this.simpleCard = simpleCard;
    this.simpleMapImage = simpleMapImage;
    this.simpleText = simpleText;
    this.standartCard = standartCard;
    this.standartMapImage = standartMapImage;
    this.standartText = standartText;
    this.trafficCheckbox = trafficCheckbox;
    this.trafficField = trafficField;
    this.trafficIcon = trafficIcon;
    this.trafficText = trafficText;
  }

  /**
   * Accepts null. How the model is stored and applied is up to the subclass.
   */
  public abstract void setViewModel(@Nullable MapStyleViewModel viewModel);

  /**
   * Returns the field as it is, with no lookup or default.
   */
  @Nullable
  public MapStyleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the new tree is added to
   * root, and with false root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMapStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. inflateInternal inflates fragment_map_style and returns its
   * binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentMapStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapStyleBinding>inflateInternal(inflater, R.layout.fragment_map_style, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container, using the default component.
   */
  @NonNull
  public static FragmentMapStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentMapStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapStyleBinding>inflateInternal(inflater, R.layout.fragment_map_style, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static FragmentMapStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts ViewDataBinding.bind's general result to this type, giving fragment_map_style as the
    // expected layout.
    return (FragmentMapStyleBinding)bind(component, view, R.layout.fragment_map_style);
  }
}
