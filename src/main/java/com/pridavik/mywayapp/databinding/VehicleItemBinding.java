/*
 * Wraps the vehicle_item layout in a binding with four typed child fields: a LinearLayout, two
 * ImageViews and a TextView under a ConstraintLayout root. inflate builds the tree and passes it
 * to bind, which searches for each child by ID in declaration order. The binding is built only
 * when all four exist. An absent child ends the search and is reported as a NullPointerException.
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

public final class VehicleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout carField;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carName;

  /**
   * Looked up by R.id.checkedImageCar, the last check in bind, so its absence is reported only
   * when the other three views were all found.
   */
  @NonNull
  public final ImageView checkedImageCar;

  private VehicleItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout carField,
      @NonNull ImageView carImage, @NonNull TextView carName,
      @NonNull ImageView checkedImageCar) {
    this.rootView = rootView;
    this.carField = carField;
    this.carImage = carImage;
    this.carName = carName;
    this.checkedImageCar = checkedImageCar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_item, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater. With attachToParent true, a null
      // parent would fail at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carField;
      LinearLayout carField = ViewBindings.findChildViewById(rootView, id);
      if (carField == null) {
        break missingId;
      }

      id = R.id.carImage;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.carName;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.checkedImageCar;
      ImageView checkedImageCar = ViewBindings.findChildViewById(rootView, id);
      if (checkedImageCar == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a ConstraintLayout throws
      // ClassCastException after all four lookups succeed.
      return new VehicleItemBinding((ConstraintLayout) rootView, carField, carImage, carName,
          checkedImageCar);
    }
    // This gives a name such as com.pridavik.mywayapp:id/carName, so the failing layout entry is
    // readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
