/*
 * Binds the color_item layout. inflate creates the view tree from R.layout.color_item and passes
 * its root to bind. bind resolves three child views by ID and returns an instance holding them
 * with the root, or throws if any is missing. The constructor is private, so every instance has
 * passed those checks.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class ColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final LinearLayout colorField;

  /**
   * Typed as plain View, so the lookup below accepts whatever view class carries this ID.
   */
  @NonNull
  public final View selectedBorder;

  private ColorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkedIcon,
      @NonNull LinearLayout colorField, @NonNull View selectedBorder) {
    this.rootView = rootView;
    this.checkedIcon = checkedIcon;
    this.colorField = colorField;
    this.selectedBorder = selectedBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately keeps the inflated root as the
    // returned view, since inflate with attach true returns the parent instead. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the variable's type here, so a view of another class under this ID
      // throws ClassCastException.
      id = R.id.checkedIcon;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.colorField;
      LinearLayout colorField = ViewBindings.findChildViewById(rootView, id);
      if (colorField == null) {
        break missingId;
      }

      id = R.id.selectedBorder;
      View selectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorder == null) {
        break missingId;
      }

      // rootView is cast only after all three lookups succeed, so when an ID is absent the
      // missing-ID exception is raised before any cast problem.
      return new ColorItemBinding((ConstraintLayout) rootView, checkedIcon, colorField,
          selectedBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
