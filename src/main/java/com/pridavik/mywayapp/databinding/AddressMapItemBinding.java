/*
 * Gives typed access to the views of the address_map_item layout: two text views and an image view
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind, which
 * resolves each child by id and constructs the binding only when all three are found. A missing
 * child makes bind throw a NullPointerException naming the first absent id in lookup order.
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

public final class AddressMapItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView locationImage;

  private AddressMapItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressName,
      @NonNull TextView countryName, @NonNull ImageView locationImage) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.countryName = countryName;
    this.locationImage = locationImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from the XML, so the caller must place it
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view this layout's root even when a parent is supplied for
    // layout params.
    View root = inflater.inflate(R.layout.address_map_item, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressMapItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out with its id.
    int id;
    // Lookups run in the order addressName, countryName, locationImage, and the first null exits
    // the block, so a layout missing both text views reports only addressName.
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

      // Casting the root throws a ClassCastException if the layout root is not a ConstraintLayout,
      // which is distinct from the missing-view exception.
      return new AddressMapItemBinding((ConstraintLayout) rootView, addressName, countryName,
          locationImage);
    }
    // The numeric id is converted into its resource name, so the message identifies the view by
    // its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
