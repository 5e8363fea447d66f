/*
 * Binds the unknown_address_item layout, whose ConstraintLayout root holds two TextViews and an
 * ImageView, into typed final fields. inflate creates the tree and calls bind, which looks up each
 * child in order. bind throws a NullPointerException naming the first absent ID and otherwise
 * builds the binding through the private constructor.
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

public final class UnknownAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView locationImage;

  /**
   * Not a child view: bind assigns the root itself here, so mainItem and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout mainItem;

  @NonNull
  public final TextView realName;

  private UnknownAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryName, @NonNull ImageView locationImage,
      @NonNull ConstraintLayout mainItem, @NonNull TextView realName) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.locationImage = locationImage;
    this.mainItem = mainItem;
    this.realName = realName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnknownAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnknownAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent only for layout parameters. addView runs just when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.unknown_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnknownAddressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      // This cast runs after the countryName and locationImage checks. A root that is not a
      // ConstraintLayout therefore reports a missing view if either of those is absent, and a
      // ClassCastException otherwise.
      ConstraintLayout mainItem = (ConstraintLayout) rootView;

      id = R.id.realName;
      TextView realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      return new UnknownAddressItemBinding((ConstraintLayout) rootView, countryName, locationImage,
          mainItem, realName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so callers never receive one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
