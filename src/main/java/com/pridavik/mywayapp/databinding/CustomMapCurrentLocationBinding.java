/*
 * View binding for the custom_map_current_location layout. Both inflate overloads inflate the
 * layout and hand the root to bind, which finds two ImageViews by id under a ConstraintLayout root
 * and stores them in public final fields. bind can also be called alone when the layout is already
 * inflated, and it throws when a required child is absent.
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

public final class CustomMapCurrentLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowMapLocation;

  @NonNull
  public final ImageView arrowMapLocationCircle;

  private CustomMapCurrentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowMapLocation, @NonNull ImageView arrowMapLocationCircle) {
    this.rootView = rootView;
    this.arrowMapLocation = arrowMapLocation;
    this.arrowMapLocationCircle = arrowMapLocationCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMapCurrentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMapCurrentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the root take layout params from the parent
    // without being added to it. addView then attaches it only on request, and throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.custom_map_current_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMapCurrentLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow_map_location;
      ImageView arrowMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (arrowMapLocation == null) {
        break missingId;
      }

      id = R.id.arrow_map_location_circle;
      ImageView arrowMapLocationCircle = ViewBindings.findChildViewById(rootView, id);
      if (arrowMapLocationCircle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new CustomMapCurrentLocationBinding((ConstraintLayout) rootView, arrowMapLocation,
          arrowMapLocationCircle);
    }
    // If the arrow is found but the circle is not, id is R.id.arrow_map_location_circle and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
