/*
 * Binds the supporting_layout view tree, a ConstraintLayout root holding three ImageViews, to
 * typed final fields. Either inflate overload builds the tree and passes its root to bind. bind
 * finds each image by ID and constructs the binding only after all three are found; otherwise it
 * throws a NullPointerException naming the first absent ID.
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

public final class SupportingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customMapIcon;

  @NonNull
  public final ImageView customMapIconInner;

  /**
   * Typed ImageView like the other two fields, so bind requires an ImageView or subclass under
   * R.id.locationText.
   */
  @NonNull
  public final ImageView locationText;

  private SupportingLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static SupportingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The view is attached below when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.supporting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // No lookup targets the root, so it is cast to ConstraintLayout only in the constructor call,
    // after all three children are found. A root of another type therefore passes every check and
    // then throws ClassCastException.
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

      return new SupportingLayoutBinding((ConstraintLayout) rootView, customMapIcon,
          customMapIconInner, locationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
