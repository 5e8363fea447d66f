/*
 * Wraps the custom_pin_home_active layout, a ConstraintLayout root with three ImageView children,
 * exposing each child as a final field. Inflation goes through the three-argument inflate, which
 * inflates without attaching, adds the root to the parent when asked, then calls bind. bind
 * resolves the children by ID one after another and throws a NullPointerException naming the first
 * ID it cannot find, so a binding is never built with a missing child.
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

public final class CustomPinHomeActiveBinding implements ViewBinding {
  /**
   * Private root view, reachable only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customMapIcon;

  @NonNull
  public final ImageView customMapIconInner;

  @NonNull
  public final ImageView locationText;

  private CustomPinHomeActiveBinding(@NonNull ConstraintLayout rootView,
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
  public static CustomPinHomeActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPinHomeActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout root instead
    // of the parent and bind receives the right view.
    View root = inflater.inflate(R.layout.custom_pin_home_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPinHomeActiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    // On any failed lookup, control breaks here with id set to the missing child, skipping
    // construction.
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

      // All children were found; the root is cast to ConstraintLayout, which fails if the layout's
      // root is another type.
      return new CustomPinHomeActiveBinding((ConstraintLayout) rootView, customMapIcon,
          customMapIconInner, locationText);
    }
    // The resource name of the failing ID makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
