/*
 * Gives typed access to the geocoding-provider screen's views: a row and an icon for each provider
 * option, a suggestion section and an included toolbar. Callers get an instance from inflate,
 * which inflates the layout and then runs bind, or from bind directly on an existing view. bind
 * looks up every view by ID under the root and stops at the first one that is absent, throwing an
 * error that names it. Otherwise it hands them all to the private constructor, so every field of a
 * returned binding is non-null.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

/** View binding for R.layout.fragment_geocoding_provider. */
public final class FragmentGeocodingProviderBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Wraps the included toolbar layout rather than a single view, so the toolbar's own views are
   * reached through this nested binding.
   */
  @NonNull
  public final SimpleToolbarBinding toolbar;

  private FragmentGeocodingProviderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arcGisField, @NonNull ImageView arcGisImage,
      @NonNull LinearLayout hereAutoComplete, @NonNull ImageView hereAutoCompleteImage,
      @NonNull LinearLayout hereAutoSuggest, @NonNull ImageView hereAutoSuggestImage,
      @NonNull LinearLayout hereField, @NonNull ImageView hereImage,
      @NonNull LinearLayout hereSuggestionField, @NonNull SimpleToolbarBinding toolbar) {
    this.rootView = rootView;
    this.arcGisField = arcGisField;
    this.arcGisImage = arcGisImage;
    this.hereAutoComplete = hereAutoComplete;
    this.hereAutoCompleteImage = hereAutoCompleteImage;
    this.hereAutoSuggest = hereAutoSuggest;
    this.hereAutoSuggestImage = hereAutoSuggestImage;
    this.hereField = hereField;
    this.hereImage = hereImage;
    this.hereSuggestionField = hereSuggestionField;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeocodingProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeocodingProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the parent only provides layout params; attaching is done
    // separately below. With attachToParent true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_geocoding_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeocodingProviderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a view is missing and the block is left early, id still
    // holds that view's ID for the error below. For example, if arcGisField is found but
    // arcGisImage is not, the message names R.id.arcGisImage and the later views are never
    // searched.
    missingId: {
      id = R.id.arcGisField;
      LinearLayout arcGisField = ViewBindings.findChildViewById(rootView, id);
      if (arcGisField == null) {
        break missingId;
      }

      id = R.id.arcGisImage;
      ImageView arcGisImage = ViewBindings.findChildViewById(rootView, id);
      if (arcGisImage == null) {
        break missingId;
      }

      id = R.id.hereAutoComplete;
      LinearLayout hereAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (hereAutoComplete == null) {
        break missingId;
      }

      id = R.id.hereAutoCompleteImage;
      ImageView hereAutoCompleteImage = ViewBindings.findChildViewById(rootView, id);
      if (hereAutoCompleteImage == null) {
        break missingId;
      }

      id = R.id.hereAutoSuggest;
      LinearLayout hereAutoSuggest = ViewBindings.findChildViewById(rootView, id);
      if (hereAutoSuggest == null) {
        break missingId;
      }

      id = R.id.hereAutoSuggestImage;
      ImageView hereAutoSuggestImage = ViewBindings.findChildViewById(rootView, id);
      if (hereAutoSuggestImage == null) {
        break missingId;
      }

      id = R.id.hereField;
      LinearLayout hereField = ViewBindings.findChildViewById(rootView, id);
      if (hereField == null) {
        break missingId;
      }

      id = R.id.hereImage;
      ImageView hereImage = ViewBindings.findChildViewById(rootView, id);
      if (hereImage == null) {
        break missingId;
      }

      id = R.id.hereSuggestionField;
      LinearLayout hereSuggestionField = ViewBindings.findChildViewById(rootView, id);
      if (hereSuggestionField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is the root of an included layout; it is then passed to
      // SimpleToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolbar = SimpleToolbarBinding.bind(toolbar);

      // The cast assumes the layout's root is a LinearLayout; a different root type ends in
      // ClassCastException.
      return new FragmentGeocodingProviderBinding((LinearLayout) rootView, arcGisField,
          arcGisImage, hereAutoComplete, hereAutoCompleteImage, hereAutoSuggest,
          hereAutoSuggestImage, hereField, hereImage, hereSuggestionField, binding_toolbar);
    }
    // Only reached through a break, with id holding the first ID that was not found;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
