/*
 * Wraps the custom_skip_pin layout, a ConstraintLayout root with two ImageViews, a TextView and a
 * plain View, exposing them through final fields. The inflate overloads inflate the layout, add it
 * to a parent only when asked, and pass the root to bind. bind finds the four children by ID in
 * order and builds the binding only if all exist. If one is absent it throws a
 * NullPointerException naming the first missing ID, so every field of a returned binding is
 * non-null.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class CustomSkipPinBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customMapIcon;

  @NonNull
  public final ImageView customMapIconInner;

  @NonNull
  public final TextView locationTextSkip;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View skipLine;

  private CustomSkipPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customMapIcon, @NonNull ImageView customMapIconInner,
      @NonNull TextView locationTextSkip, @NonNull View skipLine) {
    this.rootView = rootView;
    this.customMapIcon = customMapIcon;
    this.customMapIconInner = customMapIconInner;
    this.locationTextSkip = locationTextSkip;
    this.skipLine = skipLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSkipPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSkipPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what reaches bind;
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.custom_skip_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSkipPinBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    // A break here skips the constructor and leaves id naming the child that was not found.
    missingId: {
      id = R.id.customMapIcon;
      ImageView customMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (customMapIcon == null) {
        break missingId;
      }

      id = R.id.customMapIconInner;
      ImageView customMapIconInner = ViewBindings.findChildViewById(rootView, id);
      if (customMapIconInner == null) {
        break missingId;
      }

      id = R.id.locationTextSkip;
      TextView locationTextSkip = ViewBindings.findChildViewById(rootView, id);
      if (locationTextSkip == null) {
        break missingId;
      }

      id = R.id.skipLine;
      // Any view type matches this lookup, so only a missing ID, not a wrong type, can fail it.
      View skipLine = ViewBindings.findChildViewById(rootView, id);
      if (skipLine == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast fails if the layout's root is not a ConstraintLayout.
      return new CustomSkipPinBinding((ConstraintLayout) rootView, customMapIcon, customMapIconInner,
          locationTextSkip, skipLine);
    }
    // Resolves the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
