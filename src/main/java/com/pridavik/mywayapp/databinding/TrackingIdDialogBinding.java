/*
 * Gives typed access to the tracking_id_dialog layout: two MaterialButtons, an ImageView and a
 * TextView under a ConstraintLayout root. inflate builds the view tree and delegates to bind,
 * which resolves the four children in declaration order. The binding is constructed only once all
 * four are found; otherwise bind throws a NullPointerException for the first absent one. The
 * binding keeps no state beyond these final references.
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

public final class TrackingIdDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Requires a MaterialButton or subclass under R.id.assignBtn. A plain Button there makes bind
   * throw ClassCastException, since findChildViewById's generic result is cast on assignment.
   */
  @NonNull
  public final MaterialButton assignBtn;

  @NonNull
  public final MaterialButton cancelBtnTrackingId;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private TrackingIdDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton assignBtn, @NonNull MaterialButton cancelBtnTrackingId,
      @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.assignBtn = assignBtn;
    this.cancelBtnTrackingId = cancelBtnTrackingId;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingIdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() into a window or hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingIdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tracking_id_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingIdDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after a break, it names the view that was not
    // found. For example, with cancelBtnTrackingId absent, id equals R.id.cancelBtnTrackingId, and
    // image and text are never searched.
    missingId: {
      id = R.id.assignBtn;
      MaterialButton assignBtn = ViewBindings.findChildViewById(rootView, id);
      if (assignBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtnTrackingId;
      MaterialButton cancelBtnTrackingId = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnTrackingId == null) {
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

      return new TrackingIdDialogBinding((ConstraintLayout) rootView, assignBtn,
          cancelBtnTrackingId, image, text);
    }
    // The message carries the full resource name, such as com.pridavik.mywayapp:id/assignBtn, not
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
