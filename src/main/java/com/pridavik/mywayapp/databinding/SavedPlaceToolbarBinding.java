/*
 * Wraps the root of the saved_place_toolbar layout and exposes no child views, only getRoot. The
 * inflate overloads inflate the layout and pass its root to bind, which casts it to
 * ConstraintLayout.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridavik.mywayapp.R;

public final class SavedPlaceToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SavedPlaceToolbarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedPlaceToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedPlaceToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching, when asked, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.saved_place_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedPlaceToolbarBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation and throws naming
    // rootView. A root that is not a ConstraintLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SavedPlaceToolbarBinding((ConstraintLayout) rootView);
  }
}
