/*
 * View binding for the custom_marker layout: bind looks up two ImageViews, a CardView and a
 * ProgressBar by id under a ConstraintLayout root and exposes them as public final fields. Because
 * the constructor is private, bind is the only way to get an instance, whether it is called
 * directly or through either inflate overload. So every field is non-null once an instance exists.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class CustomMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDone;

  @NonNull
  public final ImageView pinCircle;

  @NonNull
  public final CardView pinDot;

  @NonNull
  public final ProgressBar progressPin;

  private CustomMarkerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageDone,
      @NonNull ImageView pinCircle, @NonNull CardView pinDot, @NonNull ProgressBar progressPin) {
    this.rootView = rootView;
    this.imageDone = imageDone;
    this.pinCircle = pinCircle;
    this.pinDot = pinDot;
    this.progressPin = progressPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent child, so only one missing id is
      // reported even if several are absent.
      id = R.id.imageDone;
      ImageView imageDone = ViewBindings.findChildViewById(rootView, id);
      if (imageDone == null) {
        break missingId;
      }

      id = R.id.pinCircle;
      ImageView pinCircle = ViewBindings.findChildViewById(rootView, id);
      if (pinCircle == null) {
        break missingId;
      }

      id = R.id.pinDot;
      // The generic lookup types its result by this variable. A view with this id that is not a
      // CardView fails with ClassCastException rather than returning null.
      CardView pinDot = ViewBindings.findChildViewById(rootView, id);
      if (pinDot == null) {
        break missingId;
      }

      id = R.id.progressPin;
      ProgressBar progressPin = ViewBindings.findChildViewById(rootView, id);
      if (progressPin == null) {
        break missingId;
      }

      return new CustomMarkerBinding((ConstraintLayout) rootView, imageDone, pinCircle, pinDot,
          progressPin);
    }
    // Reached only through a break, so id holds the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
