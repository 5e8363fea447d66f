/*
 * Holds final references to the views of the fragment_change_map layout and offers static
 * factories that inflate the layout or attach to an already inflated view. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_change_map, and the shorter
 * overloads fill in DataBindingUtil's default component when none is passed.
 * FragmentChangeMapBindingImpl subclasses it, finds each view and hands it to the protected
 * constructor, so every field is set once and never reassigned.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

/**
 * Declared abstract with a protected constructor, so only a subclass such as
 * FragmentChangeMapBindingImpl can create instances.
 */
public abstract class FragmentChangeMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addStopFiled;

  @NonNull
  public final View firstLine;

  @NonNull
  public final ImageView googleDownloadIcon;

  @NonNull
  public final LinearLayout googleFields;

  @NonNull
  public final TextView googleText;

  @NonNull
  public final ImageView hereDownloadIcon;

  @NonNull
  public final TextView hereText;

  @NonNull
  public final LinearLayout hereWeGoFields;

  @NonNull
  public final ImageView organicDownloadIcon;

  @NonNull
  public final LinearLayout organicMapsFields;

  @NonNull
  public final TextView organicText;

  /**
   * The only nullable field: the subclass passes null when the toolbar slot is empty and otherwise
   * wraps that view with SimpleToolbarBinding.bind, so callers must check it before use.
   */
  @Nullable
  public final SimpleToolbarBinding toolbar;

  @NonNull
  public final ImageView wazeDownloadIcon;

  @NonNull
  public final LinearLayout wazeFields;

  @NonNull
  public final TextView wazeText;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields to track;
   * the subclass passes 0.
   */
  protected FragmentChangeMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addStopFiled, View firstLine, ImageView googleDownloadIcon,
      LinearLayout googleFields, TextView googleText, ImageView hereDownloadIcon,
      TextView hereText, LinearLayout hereWeGoFields, ImageView organicDownloadIcon,
      LinearLayout organicMapsFields, TextView organicText, SimpleToolbarBinding toolbar,
      ImageView wazeDownloadIcon, LinearLayout wazeFields, TextView wazeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStopFiled = addStopFiled;
    this.firstLine = firstLine;
    this.googleDownloadIcon = googleDownloadIcon;
    this.googleFields = googleFields;
    this.googleText = googleText;
    this.hereDownloadIcon = hereDownloadIcon;
    this.hereText = hereText;
    this.hereWeGoFields = hereWeGoFields;
    this.organicDownloadIcon = organicDownloadIcon;
    this.organicMapsFields = organicMapsFields;
    this.organicText = organicText;
    this.toolbar = toolbar;
    this.wazeDownloadIcon = wazeDownloadIcon;
    this.wazeFields = wazeFields;
    this.wazeText = wazeText;
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied, and delegates through the
   * component overload.
   */
  @NonNull
  public static FragmentChangeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use when a parent is known: root supplies layout parameters and attachToRoot decides whether
   * the new view is also added to it.
   */
  @NonNull
  public static FragmentChangeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point for the overloads that take a parent; inflateInternal inflates the layout
    // and returns it as this binding type.
    return ViewDataBinding.<FragmentChangeMapBinding>inflateInternal(inflater, R.layout.fragment_change_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChangeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the view comes
    // back unattached.
    return ViewDataBinding.<FragmentChangeMapBinding>inflateInternal(inflater, R.layout.fragment_change_map, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_change_map, using the default component.
   */
  public static FragmentChangeMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the static ViewDataBinding.bind returns the base type; the layout
    // id tells it which layout the view came from.
    return (FragmentChangeMapBinding)bind(component, view, R.layout.fragment_change_map);
  }
}
