/*
 * View binding for fragment_test, whose CoordinatorLayout root is also exposed as searchFragment.
 * With no children to look up, bind only checks for null and casts.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pridavik.mywayapp.R;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout searchFragment;

  private FragmentTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout searchFragment) {
    this.rootView = rootView;
    this.searchFragment = searchFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // This null check takes the place of the missing-view path the other bindings use, since
    // nothing is searched by id here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // searchFragment and rootView end up as the same reference; a root of another type throws
    // ClassCastException here.
    CoordinatorLayout searchFragment = (CoordinatorLayout) rootView;

    return new FragmentTestBinding((CoordinatorLayout) rootView, searchFragment);
  }
}
