/*
 * Inflates or wraps the test_item layout and holds typed references to its four named child views
 * and its ConstraintLayout root. Both inflate overloads turn the layout resource into a view tree
 * and pass it to bind. bind looks up every required child by id and builds the binding only when
 * all of them are found; otherwise it throws, naming the first missing id. Callers then reach the
 * views through the public fields and getRoot.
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

public final class TestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout carField;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carName;

  @NonNull
  public final ImageView checkedImageCar;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view was
   * found.
   */
  private TestItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout carField,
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
  public static TestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's params are not resolved against a container and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. Attaching is done by hand, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.test_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block past the constructor with id still holding the
    // missing view's id. For example, if carName is absent, id equals R.id.carName when the error
    // is built.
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

      // The cast expects the root to be the ConstraintLayout at the top of test_item; a different
      // root type throws ClassCastException.
      return new TestItemBinding((ConstraintLayout) rootView, carField, carImage, carName,
          checkedImageCar);
    }
    // Turns the numeric id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
