/*
 * Wraps the custom_route_dialog layout, a ConstraintLayout root holding two MaterialButtons, an
 * ImageView and a TextView, and exposes them as final fields for the caller to configure. Both
 * inflate overloads end in bind after optionally adding the root to a parent. bind looks up the
 * four children by ID in a fixed order and creates the binding only when all are present. A
 * missing child raises a NullPointerException naming the first ID that failed.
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

import com.google.android.material.button.MaterialButton;
import com.pridavik.mywayapp.R;

public final class CustomRouteDialogBinding implements ViewBinding {
  /**
   * Root of the dialog content, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton createBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private CustomRouteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialButton createBtn,
      @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.createBtn = createBtn;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRouteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the dialog content is inflated detached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRouteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that inflate returns the layout root; when
    // attachToParent is true it is added to the parent afterwards.
    View root = inflater.inflate(R.layout.custom_route_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRouteDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    // Labeled block: a failed lookup breaks out with id holding the ID of the missing child,
    // skipping the constructor call.
    missingId: {
      id = R.id.cancelBtn;
      // The lookup's generic result is assigned as MaterialButton, so a view of another type under
      // this ID fails with ClassCastException rather than returning null.
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.createBtn;
      MaterialButton createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Every child was found; the root must be a ConstraintLayout for this cast to succeed.
      return new CustomRouteDialogBinding((ConstraintLayout) rootView, cancelBtn, createBtn, image,
          text);
    }
    // The numeric ID is turned into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
