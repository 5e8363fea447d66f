/*
 * Wraps the fragment_optimization_option_dialog layout as a view binding with typed fields for its
 * ten child views. inflate builds the layout and passes the root to bind. bind looks up each
 * required child by id and either returns a fully filled instance or throws with the first missing
 * id. Unlike the data-binding classes, it keeps no dirty state and no component. The private
 * constructor only stores views that bind has already checked, and getRoot exposes the
 * ConstraintLayout root.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.pridavik.mywayapp.R;

public final class FragmentOptimizationOptionDialogBinding implements ViewBinding {
  /**
   * bind casts the supplied view to ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coordinatesTextView;

  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final TextView optimizeForDistanceTitle;

  @NonNull
  public final TextView optimizeForTimeTitle;

  @NonNull
  public final Button reoptimizeBtn;

  @NonNull
  public final LinearLayout reoptimizeRouteField;

  @NonNull
  public final MaterialRadioButton reoptimizeRouteRadioButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout updateRouteField;

  @NonNull
  public final RadioButton updateRouteRadioButton;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * is non-null.
   */
  private FragmentOptimizationOptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coordinatesTextView, @NonNull ImageView dismissBtn,
      @NonNull TextView optimizeForDistanceTitle, @NonNull TextView optimizeForTimeTitle,
      @NonNull Button reoptimizeBtn, @NonNull LinearLayout reoptimizeRouteField,
      @NonNull MaterialRadioButton reoptimizeRouteRadioButton, @NonNull TextView textView,
      @NonNull LinearLayout updateRouteField, @NonNull RadioButton updateRouteRadioButton) {
    this.rootView = rootView;
    this.coordinatesTextView = coordinatesTextView;
    this.dismissBtn = dismissBtn;
    this.optimizeForDistanceTitle = optimizeForDistanceTitle;
    this.optimizeForTimeTitle = optimizeForTimeTitle;
    this.reoptimizeBtn = reoptimizeBtn;
    this.reoptimizeRouteField = reoptimizeRouteField;
    this.reoptimizeRouteRadioButton = reoptimizeRouteRadioButton;
    this.textView = textView;
    this.updateRouteField = updateRouteField;
    this.updateRouteRadioButton = updateRouteRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptimizationOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptimizationOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. That way the returned
    // view is the layout's own root and not the parent, and bind needs the root for its lookups.
    View root = inflater.inflate(R.layout.fragment_optimization_option_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptimizationOptionDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the failing view, skips the
    // constructor and falls through to the error. Lookups run in alphabetical field order, so the
    // first missing view in that order is the one reported.
    missingId: {
      id = R.id.coordinatesTextView;
      // findChildViewById searches the descendants of rootView by id. A view found with an
      // incompatible class fails the implicit cast at this assignment with a ClassCastException,
      // not the missing-id error.
      TextView coordinatesTextView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesTextView == null) {
        break missingId;
      }

      id = R.id.dismissBtn;
      ImageView dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.optimizeForDistanceTitle;
      TextView optimizeForDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (optimizeForDistanceTitle == null) {
        break missingId;
      }

      id = R.id.optimizeForTimeTitle;
      TextView optimizeForTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (optimizeForTimeTitle == null) {
        break missingId;
      }

      id = R.id.reoptimizeBtn;
      Button reoptimizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (reoptimizeBtn == null) {
        break missingId;
      }

      id = R.id.reoptimizeRouteField;
      LinearLayout reoptimizeRouteField = ViewBindings.findChildViewById(rootView, id);
      if (reoptimizeRouteField == null) {
        break missingId;
      }

      id = R.id.reoptimizeRouteRadioButton;
      MaterialRadioButton reoptimizeRouteRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (reoptimizeRouteRadioButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.updateRouteField;
      LinearLayout updateRouteField = ViewBindings.findChildViewById(rootView, id);
      if (updateRouteField == null) {
        break missingId;
      }

      id = R.id.updateRouteRadioButton;
      RadioButton updateRouteRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (updateRouteRadioButton == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // layout root is of another type.
      return new FragmentOptimizationOptionDialogBinding((ConstraintLayout) rootView,
          coordinatesTextView, dismissBtn, optimizeForDistanceTitle, optimizeForTimeTitle,
          reoptimizeBtn, reoptimizeRouteField, reoptimizeRouteRadioButton, textView,
          updateRouteField, updateRouteRadioButton);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the absent
    // view, such as reoptimizeBtn, instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so a layout without a required view fails at the caller's inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
