/*
 * Holds typed references to the views of the map_install_dialog layout: two MaterialButtons, a
 * CardView, an ImageView and two TextViews under a ConstraintLayout root. Both inflate overloads
 * inflate the layout unattached, add it to the parent if asked, then hand the root to bind. bind
 * looks up each child by id and builds the instance through the private constructor. Callers reach
 * the views through the public final fields and the root through getRoot. If any id cannot be
 * found, bind throws a NullPointerException that names it.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pridavik.mywayapp.R;

public final class MapInstallDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelMapDialog;

  @NonNull
  public final CardView image;

  @NonNull
  public final ImageView mapImages;

  @NonNull
  public final MaterialButton playMarketBtn;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  private MapInstallDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelMapDialog, @NonNull CardView image,
      @NonNull ImageView mapImages, @NonNull MaterialButton playMarketBtn, @NonNull TextView text,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.cancelMapDialog = cancelMapDialog;
    this.image = image;
    this.mapImages = mapImages;
    this.playMarketBtn = playMarketBtn;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInstallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and the inflater has no
    // parent from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapInstallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, even when attachToParent is true, and the view is added by
    // hand below. With true, LayoutInflater would return parent instead of the inflated root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.map_install_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInstallDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cancelMapDialog;
      MaterialButton cancelMapDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelMapDialog == null) {
        break missingId;
      }

      id = R.id.image;
      CardView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.map_images;
      ImageView mapImages = ViewBindings.findChildViewById(rootView, id);
      if (mapImages == null) {
        break missingId;
      }

      id = R.id.playMarketBtn;
      MaterialButton playMarketBtn = ViewBindings.findChildViewById(rootView, id);
      if (playMarketBtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises a
      // ClassCastException here.
      return new MapInstallDialogBinding((ConstraintLayout) rootView, cancelMapDialog, image,
          mapImages, playMarketBtn, text, text2);
    }
    // id still holds the failed lookup, so the message reads like
    // "com.pridavik.mywayapp:id/playMarketBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
