/*
 * Wraps the custom_pin_home layout, a ConstraintLayout root with three ImageView children, so the
 * children are fetched once and then held in final fields. The inflate overloads create the view,
 * optionally add it to a parent, and pass it to bind. bind finds each child by ID in turn and
 * returns a new binding only if all are present; the first miss ends the search with a
 * NullPointerException naming that ID.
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

public final class CustomPinHomeBinding implements ViewBinding {
  /**
   * Private root, handed out through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customMapIcon;

  @NonNull
  public final ImageView customMapIconInner;

  @NonNull
  public final ImageView locationText;

  private CustomPinHomeBinding(@NonNull ConstraintLayout rootView,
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
  public static CustomPinHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPinHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params even though attaching is left to the lines below,
    // which keeps the inflated root as the value passed to bind.
    View root = inflater.inflate(R.layout.custom_pin_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPinHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    // Each lookup updates id before searching, so a break leaves it naming the view that was not
    // found.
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

      // Only reached when every child exists; a root other than ConstraintLayout throws
      // ClassCastException on the cast.
      return new CustomPinHomeBinding((ConstraintLayout) rootView, customMapIcon,
          customMapIconInner, locationText);
    }
    // Looks up the resource name for the missing ID to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
