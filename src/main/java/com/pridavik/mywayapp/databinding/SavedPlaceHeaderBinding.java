/*
 * Binds the saved_place_header layout, a LinearLayout root holding one title TextView, so callers
 * set the header text through textTitle. inflate inflates the layout detached and delegates to
 * bind, which finds textTitle by ID or throws naming it.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class SavedPlaceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  private SavedPlaceHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedPlaceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedPlaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.saved_place_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedPlaceHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, the block is left with its ID for the error message.
    int id;
    missingId: {
      // Only the root's descendants are searched, and the match must be a TextView or a subclass,
      // or the assignment throws ClassCastException.
      TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.textTitle);
      if (textTitle == null) {
        id = R.id.textTitle;
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException after textTitle
      // was already found.
      return new SavedPlaceHeaderBinding((LinearLayout) rootView, textTitle);
    }
    // The ID is turned into its full resource name, so the message ends with id/textTitle rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
