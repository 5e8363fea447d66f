/*
 * Binds the completed_button_ui layout, whose root is a MaterialCardView. inflate builds the tree
 * and bind wraps it. bind takes the completeRouteBtn reference from the root itself and looks up
 * the icon and text views among its descendants, throwing when either is absent.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pridavik.mywayapp.R;

public final class CompletedButtonUiBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind assigns both from the root.
   */
  @NonNull
  public final MaterialCardView completeRouteBtn;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final TextView textCompleted;

  private CompletedButtonUiBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView completeRouteBtn, @NonNull ImageView completedIcon,
      @NonNull TextView textCompleted) {
    this.rootView = rootView;
    this.completeRouteBtn = completeRouteBtn;
    this.completedIcon = completedIcon;
    this.textCompleted = textCompleted;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedButtonUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedButtonUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.completed_button_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedButtonUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException at once. No ID is searched for this field, because findChildViewById
      // never matches the root view.
      MaterialCardView completeRouteBtn = (MaterialCardView) rootView;

      id = R.id.completedIcon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.textCompleted;
      TextView textCompleted = ViewBindings.findChildViewById(rootView, id);
      if (textCompleted == null) {
        break missingId;
      }

      return new CompletedButtonUiBinding((MaterialCardView) rootView, completeRouteBtn,
          completedIcon, textCompleted);
    }
    // id holds whichever of the two lookups failed first. For example, it names textCompleted only
    // when completedIcon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
