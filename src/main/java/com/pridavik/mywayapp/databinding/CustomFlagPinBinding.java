/*
 * Wraps the custom_flag_pin layout, a ConstraintLayout root with three ImageView children, so
 * callers reach the children through final fields instead of repeated lookups. Both inflate
 * overloads end in bind, which finds each child by ID in a fixed order and builds the object only
 * if all three are present. Otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class CustomFlagPinBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as the ConstraintLayout subtype rather than as a plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customMapIcon;

  @NonNull
  public final ImageView customMapIconInner;

  @NonNull
  public final ImageView locationText;

  private CustomFlagPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customMapIcon, @NonNull ImageView customMapIconInner,
      @NonNull ImageView locationText) {
    this.rootView = rootView;
    this.customMapIcon = customMapIcon;
    this.customMapIconInner = customMapIconInner;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFlagPinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFlagPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params; attaching by hand below means the view
    // handed to bind is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.custom_flag_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFlagPinBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    // Labeled block: each break skips the return and lands on the error path with id still holding
    // the child that was not found.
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

      id = R.id.locationText;
      ImageView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CustomFlagPinBinding((ConstraintLayout) rootView, customMapIcon,
          customMapIconInner, locationText);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
