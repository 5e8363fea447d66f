/*
 * Binds the completed_route_ui layout. inflate builds the tree from R.layout.completed_route_ui,
 * and bind collects nineteen view references: eighteen found by child ID, plus completedField
 * taken from the root ConstraintLayout. Three of the references are DecoView widgets from
 * decoviewlib, held alongside TextView, LinearLayout, ImageView and MaterialCardView views. bind
 * checks the IDs one at a time in a fixed order and gives up at the first absent one. An instance
 * therefore exists only when every view was found, and its fields stay fixed for its lifetime.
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

import com.google.android.material.card.MaterialCardView;
import com.hookedonplay.decoviewlib.DecoView;
import com.pridavik.mywayapp.R;

public final class CompletedRouteUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout completedDetails;

  /**
   * Same object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final ConstraintLayout completedField;

  @NonNull
  public final ImageView copyNewRouteIcon;

  @NonNull
  public final TextView copyNewRouteText;

  @NonNull
  public final MaterialCardView copyStopsBtn;

  @NonNull
  public final MaterialCardView createNewRouteBtn;

  @NonNull
  public final TextView failedCount;

  @NonNull
  public final LinearLayout failedField;

  /**
   * failedProgress, mainProgress and successProgress are DecoView instances. bind fails with
   * ClassCastException if a view of another class sits under any of their IDs.
   */
  @NonNull
  public final DecoView failedProgress;

  @NonNull
  public final DecoView mainProgress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView stopsCount;

  @NonNull
  public final TextView stopsDoneCount;

  @NonNull
  public final TextView successCount;

  @NonNull
  public final LinearLayout successField;

  @NonNull
  public final DecoView successProgress;

  @NonNull
  public final TextView textCompleted2;

  @NonNull
  public final TextView textCompletedRouteDate;

  @NonNull
  public final TextView textCompletedTime;

  /**
   * The parameter order must match the argument list in bind exactly. Many parameters share the
   * TextView type, so a swapped pair still compiles but binds the wrong view to a field.
   */
  private CompletedRouteUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout completedDetails, @NonNull ConstraintLayout completedField,
      @NonNull ImageView copyNewRouteIcon, @NonNull TextView copyNewRouteText,
      @NonNull MaterialCardView copyStopsBtn, @NonNull MaterialCardView createNewRouteBtn,
      @NonNull TextView failedCount, @NonNull LinearLayout failedField,
      @NonNull DecoView failedProgress, @NonNull DecoView mainProgress,
      @NonNull TextView progressText, @NonNull TextView stopsCount, @NonNull TextView stopsDoneCount,
      @NonNull TextView successCount, @NonNull LinearLayout successField,
      @NonNull DecoView successProgress, @NonNull TextView textCompleted2,
      @NonNull TextView textCompletedRouteDate, @NonNull TextView textCompletedTime) {
    this.rootView = rootView;
    this.completedDetails = completedDetails;
    this.completedField = completedField;
    this.copyNewRouteIcon = copyNewRouteIcon;
    this.copyNewRouteText = copyNewRouteText;
    this.copyStopsBtn = copyStopsBtn;
    this.createNewRouteBtn = createNewRouteBtn;
    this.failedCount = failedCount;
    this.failedField = failedField;
    this.failedProgress = failedProgress;
    this.mainProgress = mainProgress;
    this.progressText = progressText;
    this.stopsCount = stopsCount;
    this.stopsDoneCount = stopsDoneCount;
    this.successCount = successCount;
    this.successField = successField;
    this.successProgress = successProgress;
    this.textCompleted2 = textCompleted2;
    this.textCompletedRouteDate = textCompletedRouteDate;
    this.textCompletedTime = textCompletedTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedRouteUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedRouteUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to compute layout parameters, and addView attaches the
    // root afterwards. The returned binding wraps the inflated root either way. attachToParent
    // true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.completed_route_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedRouteUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView, not rootView itself. It writes its ID to
      // id first, so the code after the block can name the failing view.
      id = R.id.completedDetails;
      LinearLayout completedDetails = ViewBindings.findChildViewById(rootView, id);
      if (completedDetails == null) {
        break missingId;
      }

      // No lookup here, because this field is the root. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, which can only happen after completedDetails was found.
      ConstraintLayout completedField = (ConstraintLayout) rootView;

      id = R.id.copyNewRouteIcon;
      ImageView copyNewRouteIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyNewRouteIcon == null) {
        break missingId;
      }

      id = R.id.copyNewRouteText;
      TextView copyNewRouteText = ViewBindings.findChildViewById(rootView, id);
      if (copyNewRouteText == null) {
        break missingId;
      }

      id = R.id.copyStopsBtn;
      MaterialCardView copyStopsBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyStopsBtn == null) {
        break missingId;
      }

      id = R.id.createNewRouteBtn;
      MaterialCardView createNewRouteBtn = ViewBindings.findChildViewById(rootView, id);
      if (createNewRouteBtn == null) {
        break missingId;
      }

      id = R.id.failedCount;
      TextView failedCount = ViewBindings.findChildViewById(rootView, id);
      if (failedCount == null) {
        break missingId;
      }

      id = R.id.failedField;
      LinearLayout failedField = ViewBindings.findChildViewById(rootView, id);
      if (failedField == null) {
        break missingId;
      }

      id = R.id.failedProgress;
      // The generic findChildViewById result is cast to DecoView at this assignment, so the type
      // check happens here rather than inside the library call.
      DecoView failedProgress = ViewBindings.findChildViewById(rootView, id);
      if (failedProgress == null) {
        break missingId;
      }

      id = R.id.mainProgress;
      DecoView mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.stopsCount;
      TextView stopsCount = ViewBindings.findChildViewById(rootView, id);
      if (stopsCount == null) {
        break missingId;
      }

      id = R.id.stopsDoneCount;
      TextView stopsDoneCount = ViewBindings.findChildViewById(rootView, id);
      if (stopsDoneCount == null) {
        break missingId;
      }

      id = R.id.successCount;
      TextView successCount = ViewBindings.findChildViewById(rootView, id);
      if (successCount == null) {
        break missingId;
      }

      id = R.id.successField;
      LinearLayout successField = ViewBindings.findChildViewById(rootView, id);
      if (successField == null) {
        break missingId;
      }

      id = R.id.successProgress;
      DecoView successProgress = ViewBindings.findChildViewById(rootView, id);
      if (successProgress == null) {
        break missingId;
      }

      id = R.id.textCompleted2;
      TextView textCompleted2 = ViewBindings.findChildViewById(rootView, id);
      if (textCompleted2 == null) {
        break missingId;
      }

      id = R.id.textCompletedRouteDate;
      TextView textCompletedRouteDate = ViewBindings.findChildViewById(rootView, id);
      if (textCompletedRouteDate == null) {
        break missingId;
      }

      id = R.id.textCompletedTime;
      TextView textCompletedTime = ViewBindings.findChildViewById(rootView, id);
      if (textCompletedTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The same root object goes in as
      // both rootView and completedField.
      return new CompletedRouteUiBinding((ConstraintLayout) rootView, completedDetails,
          completedField, copyNewRouteIcon, copyNewRouteText, copyStopsBtn, createNewRouteBtn,
          failedCount, failedField, failedProgress, mainProgress, progressText, stopsCount,
          stopsDoneCount, successCount, successField, successProgress, textCompleted2,
          textCompletedRouteDate, textCompletedTime);
    }
    // Worked case: if stopsCount is absent, every ID up to progressText was found, id is
    // R.id.stopsCount, and the message ends with :id/stopsCount. The seven IDs after it are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
