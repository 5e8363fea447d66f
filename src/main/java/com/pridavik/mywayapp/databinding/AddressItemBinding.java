/*
 * Gives typed access to the views of the address_item layout: two text views, an image view and an
 * image button. inflate creates the tree and bind resolves each child by id, building the binding
 * only when all four are found. A missing child makes bind throw a NullPointerException that names
 * the first absent id, and a root that is not a ConstraintLayout fails on the cast in bind.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class AddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView locationImage;

  /**
   * This is an ImageButton, so the layout entry with this id must be that type or a subclass; the
   * generic lookup in bind returns it as this type without any check.
   */
  @NonNull
  public final ImageButton plusImage;

  private AddressItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressName,
      @NonNull TextView countryName, @NonNull ImageView locationImage,
      @NonNull ImageButton plusImage) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.countryName = countryName;
    this.locationImage = locationImage;
    this.plusImage = plusImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root receives no layout params from the XML until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view this item's root, which bind requires, while the
    // parent, when given, still shapes the layout params.
    View root = inflater.inflate(R.layout.address_item, parent, false);
    // Attaching requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out with its id.
    int id;
    // If addressName and countryName exist but locationImage does not, the break happens at
    // locationImage and plusImage is never searched.
    missingId: {
      id = R.id.addressName;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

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

      id = R.id.plusImage;
      ImageButton plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      return new AddressItemBinding((ConstraintLayout) rootView, addressName, countryName,
          locationImage, plusImage);
    }
    // id holds the last id assigned before the break, which is the id of the failed lookup, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
