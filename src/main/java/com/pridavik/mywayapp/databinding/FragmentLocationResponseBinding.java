/*
 * Holds typed references to the views of the fragment_location_response layout so callers reach
 * them without repeated lookups. A binding comes from inflate, which inflates the layout and hands
 * the new root to bind, or from bind directly on an existing view. bind looks up each required
 * child by id and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding has every field set. The root itself serves as locationCard and must be a
 * ConstraintLayout.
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

public final class FragmentLocationResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addStopField;

  @NonNull
  public final TextView addressDetailText;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout connectionErrorField;

  @NonNull
  public final LinearLayout loadingField;

  @NonNull
  public final ConstraintLayout locationCard;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView mapPinIcon;

  @NonNull
  public final LinearLayout setEndField;

  @NonNull
  public final LinearLayout setHomeField;

  private FragmentLocationResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addStopField, @NonNull TextView addressDetailText,
      @NonNull TextView addressName, @NonNull ImageView closeBtn,
      @NonNull LinearLayout connectionErrorField, @NonNull LinearLayout loadingField,
      @NonNull ConstraintLayout locationCard, @NonNull TextView locationText,
      @NonNull ImageView mapPinIcon, @NonNull LinearLayout setEndField,
      @NonNull LinearLayout setHomeField) {
    this.rootView = rootView;
    this.addStopField = addStopField;
    this.addressDetailText = addressDetailText;
    this.addressName = addressName;
    this.closeBtn = closeBtn;
    this.connectionErrorField = connectionErrorField;
    this.loadingField = loadingField;
    this.locationCard = locationCard;
    this.locationText = locationText;
    this.mapPinIcon = mapPinIcon;
    this.setEndField = setEndField;
    this.setHomeField = setHomeField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout params are not
    // resolved against any container and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so inflate returns the
    // layout's own root rather than parent, which bind needs; parent, when given, still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.fragment_location_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationResponseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that failed, and the
    // code after the block turns that id into the error message.
    missingId: {
      id = R.id.addStopField;
      LinearLayout addStopField = ViewBindings.findChildViewById(rootView, id);
      if (addStopField == null) {
        break missingId;
      }

      id = R.id.addressDetailText;
      TextView addressDetailText = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailText == null) {
        break missingId;
      }

      id = R.id.addressName;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.connectionErrorField;
      LinearLayout connectionErrorField = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorField == null) {
        break missingId;
      }

      id = R.id.loadingField;
      LinearLayout loadingField = ViewBindings.findChildViewById(rootView, id);
      if (loadingField == null) {
        break missingId;
      }

      // No lookup here: the root doubles as locationCard, and the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout locationCard = (ConstraintLayout) rootView;

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.map_pin_icon;
      ImageView mapPinIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapPinIcon == null) {
        break missingId;
      }

      id = R.id.setEndField;
      LinearLayout setEndField = ViewBindings.findChildViewById(rootView, id);
      if (setEndField == null) {
        break missingId;
      }

      id = R.id.setHomeField;
      LinearLayout setHomeField = ViewBindings.findChildViewById(rootView, id);
      if (setHomeField == null) {
        break missingId;
      }

      return new FragmentLocationResponseBinding((ConstraintLayout) rootView, addStopField,
          addressDetailText, addressName, closeBtn, connectionErrorField, loadingField,
          locationCard, locationText, mapPinIcon, setEndField, setHomeField);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the missing view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
