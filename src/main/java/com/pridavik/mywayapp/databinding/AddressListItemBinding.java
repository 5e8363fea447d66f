/*
 * Gives typed access to the views of the address_list_item layout: two text views, two image views
 * and the root ConstraintLayout, which is exposed both by getRoot and as mainItem. inflate builds
 * the tree and bind resolves the children by id, constructing the binding only if each is found.
 * Otherwise bind throws a NullPointerException naming the first missing id.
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

public final class AddressListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryName;

  /**
   * The field keeps the layout id editeBtn as written, so a rename in the layout XML requires the
   * same rename here and in bind.
   */
  @NonNull
  public final ImageView editeBtn;

  @NonNull
  public final ImageView locationImage;

  /**
   * This field is the same view as the root, so any change made through mainItem also shows
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout mainItem;

  @NonNull
  public final TextView realName;

  private AddressListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryName, @NonNull ImageView editeBtn,
      @NonNull ImageView locationImage, @NonNull ConstraintLayout mainItem,
      @NonNull TextView realName) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.editeBtn = editeBtn;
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
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not generated, and the caller
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.address_list_item, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.editeBtn;
      ImageView editeBtn = ViewBindings.findChildViewById(rootView, id);
      if (editeBtn == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      // The root is not a descendant of itself, so findChildViewById could not find it; the cast
      // takes the root directly and leaves id at locationImage, which has already been found.
      ConstraintLayout mainItem = (ConstraintLayout) rootView;

      id = R.id.realName;
      TextView realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      return new AddressListItemBinding((ConstraintLayout) rootView, countryName, editeBtn,
          locationImage, mainItem, realName);
    }
    // id names the failed lookup; for example, a missing realName produces a message ending in its
    // resource name, because all three earlier lookups have succeeded by then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
