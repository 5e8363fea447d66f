/*
 * Wraps the custom_map_pin2 layout, a ConstraintLayout holding three ImageView children and one
 * AppCompatTextView, behind final fields. The inflate overloads inflate the layout, optionally add
 * it to a parent, and hand the root to bind. bind looks up the four children by ID in declaration
 * order and constructs the object only when every one is found. When a child is missing it throws
 * a NullPointerException whose message names the resource of the first ID that failed.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class CustomMapPin2Binding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customMapIcon;

  @NonNull
  public final ImageView customMapIconInner;

  @NonNull
  public final ImageView jobTaskMapPinStroke;

  @NonNull
  public final AppCompatTextView locationText;

  private CustomMapPin2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customMapIcon, @NonNull ImageView customMapIconInner,
      @NonNull ImageView jobTaskMapPinStroke, @NonNull AppCompatTextView locationText) {
    this.rootView = rootView;
    this.customMapIcon = customMapIcon;
    this.customMapIconInner = customMapIconInner;
    this.jobTaskMapPinStroke = jobTaskMapPinStroke;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMapPin2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps whatever layout params the
    // layout itself supplies.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMapPin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches manually, so the returned binding wraps
    // the layout's own root even when a parent is given.
    View root = inflater.inflate(R.layout.custom_map_pin2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMapPin2Binding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    // A break out of this block leaves id pointing at the child that failed, which the code after
    // the block reports.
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

      id = R.id.jobTaskMapPinStroke;
      ImageView jobTaskMapPinStroke = ViewBindings.findChildViewById(rootView, id);
      if (jobTaskMapPinStroke == null) {
        break missingId;
      }

      id = R.id.locationText;
      // The lookup's result type follows the variable, so a view with this ID that is not an
      // AppCompatTextView fails the assignment with ClassCastException.
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout for the
      // cast to hold.
      return new CustomMapPin2Binding((ConstraintLayout) rootView, customMapIcon,
          customMapIconInner, jobTaskMapPinStroke, locationText);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
