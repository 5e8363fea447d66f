/*
 * Wraps the routes_header layout, whose root is a single TextView with no child views, so bind
 * only casts the root and the binding exposes it through getRoot alone.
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

public final class RoutesHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RoutesHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.routes_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutesHeaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would reach the @NonNull
    // field; the check throws an NPE naming rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new RoutesHeaderBinding((TextView) rootView);
  }
}
