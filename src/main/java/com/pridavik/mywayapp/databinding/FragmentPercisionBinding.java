/*
 * Wraps the fragment_percision layout in a plain view binding: inflate loads the layout, and bind
 * looks up each required child by ID, stopping at the first one that is absent. The toolbar child
 * is wrapped in its own SimpleToolbarBinding, so its inner views are reached through the toolbar
 * field. Nothing is observed or rebound: the object only holds view references, and getRoot
 * returns the layout's ConstraintLayout.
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

public final class FragmentPercisionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressField;

  @NonNull
  public final ImageView addressImage;

  @NonNull
  public final LinearLayout coordinatesField;

  @NonNull
  public final ImageView coordinatesImage;

  @NonNull
  public final TextView textForAddress;

  @NonNull
  public final TextView textForCoordinates;

  @NonNull
  public final SimpleToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentPercisionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressField, @NonNull ImageView addressImage,
      @NonNull LinearLayout coordinatesField, @NonNull ImageView coordinatesImage,
      @NonNull TextView textForAddress, @NonNull TextView textForCoordinates,
      @NonNull SimpleToolbarBinding toolbar) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.addressImage = addressImage;
    this.coordinatesField = coordinatesField;
    this.coordinatesImage = coordinatesImage;
    this.textForAddress = textForAddress;
    this.textForCoordinates = textForCoordinates;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPercisionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPercisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself below, so parent only
    // supplies layout parameters here. If attachToParent is true while parent is null, the addView
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_percision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPercisionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id holding the missing view's ID. The
    // success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.addressField;
      // findChildViewById searches within rootView for the ID and returns null if it is absent.
      LinearLayout addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.addressImage;
      ImageView addressImage = ViewBindings.findChildViewById(rootView, id);
      if (addressImage == null) {
        break missingId;
      }

      id = R.id.coordinatesField;
      LinearLayout coordinatesField = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesField == null) {
        break missingId;
      }

      id = R.id.coordinatesImage;
      ImageView coordinatesImage = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesImage == null) {
        break missingId;
      }

      id = R.id.textForAddress;
      TextView textForAddress = ViewBindings.findChildViewById(rootView, id);
      if (textForAddress == null) {
        break missingId;
      }

      id = R.id.textForCoordinates;
      TextView textForCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (textForCoordinates == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because only its presence is checked here. SimpleToolbarBinding.bind
      // then builds the nested binding from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolbar = SimpleToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be a ConstraintLayout. Any other root view type
      // throws ClassCastException.
      return new FragmentPercisionBinding((ConstraintLayout) rootView, addressField, addressImage,
          coordinatesField, coordinatesImage, textForAddress, textForCoordinates, binding_toolbar);
    }
    // getResourceName gives the full resource name of the missing ID, so a missing textForAddress
    // appears as a package:id/textForAddress style entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
