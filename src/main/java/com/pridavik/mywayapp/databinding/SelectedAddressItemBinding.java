/*
 * Gives typed access to the root and five child views of the selected_address_item layout. inflate
 * creates the view tree and hands the new root to bind. bind looks each child up by id in a fixed
 * order and either returns a complete binding with final fields or throws naming the first missing
 * id. Nothing is cached: each bind call searches the tree again and returns a new instance.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class SelectedAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final LinearLayout deleteContainer;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView textTimeMin;

  /**
   * Private so instances only come from bind, after every argument has been checked for null.
   */
  private SelectedAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressName, @NonNull TextView countryName,
      @NonNull LinearLayout deleteContainer, @NonNull ImageView locationImage,
      @NonNull TextView textTimeMin) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.countryName = countryName;
    this.deleteContainer = deleteContainer;
    this.locationImage = locationImage;
    this.textTimeMin = textTimeMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root; the optional parent only provides layout
    // params, and addView attaches it afterwards.
    View root = inflater.inflate(R.layout.selected_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedAddressItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // If locationImage is missing, the block exits after addressName, countryName and
    // deleteContainer were found, with id equal to R.id.locationImage, and textTimeMin is never
    // searched.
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

      id = R.id.deleteContainer;
      LinearLayout deleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteContainer == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.textTimeMin;
      TextView textTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (textTimeMin == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root cast may still throw
      // ClassCastException.
      return new SelectedAddressItemBinding((ConstraintLayout) rootView, addressName, countryName,
          deleteContainer, locationImage, textTimeMin);
    }
    // getResourceName turns the int id into package:type/entry form and throws
    // Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
