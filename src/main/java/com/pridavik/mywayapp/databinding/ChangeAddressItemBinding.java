/*
 * Wraps the root ConstraintLayout of the change_address_item layout without exposing any child
 * views; inflate creates the view and bind wraps an existing one.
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

public final class ChangeAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChangeAddressItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here, because attachToParent is applied
    // by the explicit addView below; passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.change_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeAddressItemBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException naming rootView before the cast, which
    // throws ClassCastException for any root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChangeAddressItemBinding((ConstraintLayout) rootView);
  }
}
