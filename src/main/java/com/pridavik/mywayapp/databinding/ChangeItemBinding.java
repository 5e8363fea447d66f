/*
 * Binds the change_item layout to typed, non-null view references. inflate builds the view tree
 * and hands its root to bind. bind looks up the three child views by ID and either wraps them with
 * the root in a new instance or throws when one is absent. All fields are final and set once, so
 * callers read views straight off an instance with no further lookups.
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

public final class ChangeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView locationImage;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ChangeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressName,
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
  public static ChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is done by the next step. If attachToParent is true, parent must be non-null, or
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.change_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so a break out of this block leaves id
      // holding the first ID that was not found.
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

      return new ChangeItemBinding((ConstraintLayout) rootView, addressName, countryName,
          locationImage);
    }
    // For a missing addressName, getResourceName gives a name ending in :id/addressName, and that
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
