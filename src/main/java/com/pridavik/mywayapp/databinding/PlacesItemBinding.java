/*
 * Gives typed access to the views of the places_item layout: three TextViews, a LinearLayout, two
 * ImageViews and an ImageButton under a ConstraintLayout root. Inflation goes through the
 * three-argument inflate, which always inflates unattached, adds the view to the parent on request
 * and then calls bind. bind fetches each of the seven children by id in a fixed order and returns
 * a fully populated instance. It stops at the first absent id and throws instead.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class PlacesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressName2;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView personContact;

  @NonNull
  public final ImageButton plusBtn;

  @NonNull
  public final ImageView selectField;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and every field is
   * non-null by the time one exists.
   */
  private PlacesItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressName,
      @NonNull TextView addressName2, @NonNull TextView contactName, @NonNull LinearLayout linear,
      @NonNull ImageView personContact, @NonNull ImageButton plusBtn,
      @NonNull ImageView selectField) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.addressName2 = addressName2;
    this.contactName = contactName;
    this.linear = linear;
    this.personContact = personContact;
    this.plusBtn = plusBtn;
    this.selectField = selectField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated places_item root. With true,
    // LayoutInflater would return parent, and bind would look up the children in the wrong view.
    View root = inflater.inflate(R.layout.places_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacesItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.addressName;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.addressName2;
      TextView addressName2 = ViewBindings.findChildViewById(rootView, id);
      if (addressName2 == null) {
        break missingId;
      }

      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.personContact;
      ImageView personContact = ViewBindings.findChildViewById(rootView, id);
      if (personContact == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      // plusBtn is looked up as an ImageButton. If the layout has a different view type at this
      // id, the assignment fails with a ClassCastException rather than the missing-view error.
      ImageButton plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.selectField;
      ImageView selectField = ViewBindings.findChildViewById(rootView, id);
      if (selectField == null) {
        break missingId;
      }

      return new PlacesItemBinding((ConstraintLayout) rootView, addressName, addressName2,
          contactName, linear, personContact, plusBtn, selectField);
    }
    // id is the failed lookup, so the message ends like "com.pridavik.mywayapp:id/plusBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
