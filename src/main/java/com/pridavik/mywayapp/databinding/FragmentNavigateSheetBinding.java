/*
 * Declares the typed view holder for the navigate sheet layout. The constructor stores one public
 * final reference per view, and the static inflate and bind methods create a binding for
 * R.layout.fragment_navigate_sheet, or attach one to an existing tree, through ViewDataBinding's
 * helpers. Those helpers return an instance of the layout's concrete subclass, so callers reach
 * views by field instead of looking them up by id.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

/**
 * Abstract because the subclass supplies executeBindings and the rest of the binding logic; this
 * class only exposes the views.
 */
public abstract class FragmentNavigateSheetBinding extends ViewDataBinding {

  /**
   * Each field is assigned once in the constructor, and its position in the parameter list, not
   * its name, decides which view it receives.
   */
  @NonNull
  public final ImageView addStopFiled;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView coordinatesTextView;

  @NonNull
  public final TextView coordinatesTextView2;

  @NonNull
  public final View coordinatesTextViewLine;

  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final ImageView googleDownloadIcon;

  @NonNull
  public final LinearLayout googleFields;

  @NonNull
  public final TextView googleText;

  @NonNull
  public final TextView gpsTitle;

  @NonNull
  public final ImageView hereDownloadIcon;

  @NonNull
  public final TextView hereText;

  @NonNull
  public final LinearLayout hereWeGoFields;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout mapField;

  @NonNull
  public final ImageView organicDownloadIcon;

  @NonNull
  public final LinearLayout organicMapsFields;

  @NonNull
  public final TextView organicText;

  @NonNull
  public final RadioButton radioByAddress;

  @NonNull
  public final RadioButton radioByAddress2;

  @NonNull
  public final LinearLayout radioByAddressField;

  @NonNull
  public final RadioButton radioByGps;

  @NonNull
  public final RadioButton radioByGps2;

  @NonNull
  public final LinearLayout radioByGpsField;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textAddress2;

  @NonNull
  public final View textAddressLine;

  @NonNull
  public final TextView textViewNavigate;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView wazeDownloadIcon;

  @NonNull
  public final LinearLayout wazeFields;

  @NonNull
  public final TextView wazeText;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate; subclasses must
   * pass the views in exactly this parameter order.
   */
  protected FragmentNavigateSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addStopFiled, TextView addressTitle, TextView coordinatesTextView,
      TextView coordinatesTextView2, View coordinatesTextViewLine, ImageView dismissBtn,
      Button doneBtn, ImageView googleDownloadIcon, LinearLayout googleFields, TextView googleText,
      TextView gpsTitle, ImageView hereDownloadIcon, TextView hereText, LinearLayout hereWeGoFields,
      ImageView infoBtn, View line, LinearLayout mapField, ImageView organicDownloadIcon,
      LinearLayout organicMapsFields, TextView organicText, RadioButton radioByAddress,
      RadioButton radioByAddress2, LinearLayout radioByAddressField, RadioButton radioByGps,
      RadioButton radioByGps2, LinearLayout radioByGpsField, TextView textAddress,
      TextView textAddress2, View textAddressLine, TextView textViewNavigate,
      TextView titleTextView, ImageView wazeDownloadIcon, LinearLayout wazeFields,
      TextView wazeText) {
    // The base constructor runs first; each field is then copied from its argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.addStopFiled = addStopFiled;
    this.addressTitle = addressTitle;
    this.coordinatesTextView = coordinatesTextView;
    this.coordinatesTextView2 = coordinatesTextView2;
    this.coordinatesTextViewLine = coordinatesTextViewLine;
    this.dismissBtn = dismissBtn;
    this.doneBtn = doneBtn;
    this.googleDownloadIcon = googleDownloadIcon;
    this.googleFields = googleFields;
    this.googleText = googleText;
    this.gpsTitle = gpsTitle;
    this.hereDownloadIcon = hereDownloadIcon;
    this.hereText = hereText;
    this.hereWeGoFields = hereWeGoFields;
    this.infoBtn = infoBtn;
    this.line = line;
    this.mapField = mapField;
    this.organicDownloadIcon = organicDownloadIcon;
    this.organicMapsFields = organicMapsFields;
    this.organicText = organicText;
    this.radioByAddress = radioByAddress;
    this.radioByAddress2 = radioByAddress2;
    this.radioByAddressField = radioByAddressField;
    this.radioByGps = radioByGps;
    this.radioByGps2 = radioByGps2;
    this.radioByGpsField = radioByGpsField;
    this.textAddress = textAddress;
    this.textAddress2 = textAddress2;
    this.textAddressLine = textAddressLine;
    this.textViewNavigate = textViewNavigate;
    this.titleTextView = titleTextView;
    this.wazeDownloadIcon = wazeDownloadIcon;
    this.wazeFields = wazeFields;
    this.wazeText = wazeText;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false, the inflated root is not
   * added to root, which then only supplies layout parameters.
   */
  @NonNull
  public static FragmentNavigateSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_navigate_sheet with an explicitly given binding component, which may be
   * null.
   */
  @NonNull
  @Deprecated
  public static FragmentNavigateSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNavigateSheetBinding)ViewDataBinding.<FragmentNavigateSheetBinding>inflateInternal(inflater, R.layout.fragment_navigate_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the tree is attached nowhere and its root gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentNavigateSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavigateSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentNavigateSheetBinding)ViewDataBinding.<FragmentNavigateSheetBinding>inflateInternal(inflater, R.layout.fragment_navigate_sheet, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated, such as a fragment's view, instead of inflating a
   * new one; the view is expected to be the root of fragment_navigate_sheet.
   */
  @NonNull
  public static FragmentNavigateSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNavigateSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding class that matches this layout.
    return (FragmentNavigateSheetBinding)bind(component, view, R.layout.fragment_navigate_sheet);
  }
}
