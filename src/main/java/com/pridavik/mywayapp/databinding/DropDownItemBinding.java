/*
 * Wraps the drop_down_item layout, whose root is itself a single TextView, so no child lookup is
 * needed. The inflate overloads inflate the layout, optionally add it to a parent and call bind,
 * which casts the root and uses it for both the root and the text field.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridavik.mywayapp.R;

public final class DropDownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView; both fields refer to the one TextView.
   */
  @NonNull
  public final TextView spinnerTextTv;

  private DropDownItemBinding(@NonNull TextView rootView, @NonNull TextView spinnerTextTv) {
    this.rootView = rootView;
    this.spinnerTextTv = spinnerTextTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownItemBinding bind(@NonNull View rootView) {
    // A null root fails with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; any other view type throws ClassCastException here.
    TextView spinnerTextTv = (TextView) rootView;

    return new DropDownItemBinding((TextView) rootView, spinnerTextTv);
  }
}
