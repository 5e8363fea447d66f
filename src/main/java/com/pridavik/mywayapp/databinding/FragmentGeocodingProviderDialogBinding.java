/*
 * Holds the geocoding-provider dialog's views as public final fields. These are the same provider
 * rows and icons as the plain screen, plus the root container stopDetails and the included
 * toolbar's binding. Instances come from the static inflate and bind methods, which go through
 * ViewDataBinding with R.layout.fragment_geocoding_provider_dialog so that the concrete subclass
 * fills the fields. Overloads without a component use DataBindingUtil's default one.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

/** Binding for R.layout.fragment_geocoding_provider_dialog. */
public abstract class FragmentGeocodingProviderDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout arcGisField;

  @NonNull
  public final ImageView arcGisImage;

  @NonNull
  public final LinearLayout hereAutoComplete;

  @NonNull
  public final ImageView hereAutoCompleteImage;

  @NonNull
  public final LinearLayout hereAutoSuggest;

  @NonNull
  public final ImageView hereAutoSuggestImage;

  @NonNull
  public final LinearLayout hereField;

  @NonNull
  public final ImageView hereImage;

  @NonNull
  public final LinearLayout hereSuggestionField;

  /**
   * The layout's root container, which the subclass passes in from slot 0.
   */
  @NonNull
  public final LinearLayout stopDetails;

  /**
   * A nested binding for the included toolbar; the subclass passes null when the include's view is
   * absent.
   */
  @NonNull
  public final SimpleToolbarBinding toolbar;

  protected FragmentGeocodingProviderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout arcGisField, ImageView arcGisImage, LinearLayout hereAutoComplete,
      ImageView hereAutoCompleteImage, LinearLayout hereAutoSuggest,
      ImageView hereAutoSuggestImage, LinearLayout hereField, ImageView hereImage,
      LinearLayout hereSuggestionField, LinearLayout stopDetails, SimpleToolbarBinding toolbar) {
    // The subclass passes 0 here, as it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.arcGisField = arcGisField;
    this.arcGisImage = arcGisImage;
    this.hereAutoComplete = hereAutoComplete;
    this.hereAutoCompleteImage = hereAutoCompleteImage;
    this.hereAutoSuggest = hereAutoSuggest;
    this.hereAutoSuggestImage = hereAutoSuggestImage;
    this.hereField = hereField;
    this.hereImage = hereImage;
    this.hereSuggestionField = hereSuggestionField;
    this.stopDetails = stopDetails;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentGeocodingProviderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeocodingProviderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGeocodingProviderDialogBinding>inflateInternal(inflater, R.layout.fragment_geocoding_provider_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGeocodingProviderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeocodingProviderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied.
    return ViewDataBinding.<FragmentGeocodingProviderDialogBinding>inflateInternal(inflater, R.layout.fragment_geocoding_provider_dialog, null, false, component);
  }

  public static FragmentGeocodingProviderDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeocodingProviderDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID passed here lets ViewDataBinding pick the binding class for this view before
    // the cast.
    return (FragmentGeocodingProviderDialogBinding)bind(component, view, R.layout.fragment_geocoding_provider_dialog);
  }
}
