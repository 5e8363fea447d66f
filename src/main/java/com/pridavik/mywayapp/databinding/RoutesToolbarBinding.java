/*
 * Binds the routes_toolbar layout, a ConstraintLayout bar, to four typed child views: a back
 * ImageButton, calendar and plus ImageViews, and a title TextView. inflate inflates the layout
 * detached and passes the root to bind. bind looks up the four IDs in order and throws naming the
 * first absent one; otherwise it builds the binding around the cast root.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class RoutesToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageView toolbarCalendarButton;

  @NonNull
  public final ImageView toolbarPlusButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; only bind calls it, after each of the four views has been found non-null.
   */
  private RoutesToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull ImageView toolbarCalendarButton, @NonNull ImageView toolbarPlusButton,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.toolbarCalendarButton = toolbarCalendarButton;
    this.toolbarPlusButton = toolbarPlusButton;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutesToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutesToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the toolbar root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.routes_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutesToolbarBinding bind(@NonNull View rootView) {
    // On a missing child view, the block is left with its ID for the error message.
    int id;
    missingId: {
      // The typed local means a view with this ID must be an ImageButton or a subclass, or a
      // ClassCastException is thrown instead of the missing-view error.
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn);
      if (backBtn == null) {
        id = R.id.backBtn;
        break missingId;
      }
      ImageView toolbarCalendarButton = ViewBindings.findChildViewById(rootView, R.id.toolbarCalendarButton);
      if (toolbarCalendarButton == null) {
        id = R.id.toolbarCalendarButton;
        break missingId;
      }
      ImageView toolbarPlusButton = ViewBindings.findChildViewById(rootView, R.id.toolbarPlusButton);
      if (toolbarPlusButton == null) {
        id = R.id.toolbarPlusButton;
        break missingId;
      }
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
      if (toolbarTitle == null) {
        id = R.id.toolbarTitle;
        break missingId;
      }
      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RoutesToolbarBinding((ConstraintLayout) rootView, backBtn, toolbarCalendarButton,
          toolbarPlusButton, toolbarTitle);
    }
    // Example: if toolbarPlusButton were missing, backBtn and toolbarCalendarButton pass, id
    // becomes R.id.toolbarPlusButton, and the message ends with id/toolbarPlusButton, so
    // toolbarTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
