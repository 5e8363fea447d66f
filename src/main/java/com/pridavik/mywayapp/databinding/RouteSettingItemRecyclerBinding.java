/*
 * Wraps the route_setting_item_recycler layout, whose LinearLayout root holds one RecyclerView, so
 * callers reach the list through a typed field instead of a lookup. Both inflate overloads inflate
 * the layout and hand its root to bind. bind finds the RecyclerView by ID and builds the binding,
 * or throws if the view is absent.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class RouteSettingItemRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSettings;

  private RouteSettingItemRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSettings) {
    this.rootView = rootView;
    this.recyclerViewSettings = recyclerViewSettings;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteSettingItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteSettingItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent only supplying layout params;
    // attaching happens on the next line, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.route_setting_item_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteSettingItemRecyclerBinding bind(@NonNull View rootView) {
    // On a missing child view, the block is left with its ID for the error message.
    int id;
    missingId: {
      RecyclerView recyclerViewSettings = ViewBindings.findChildViewById(rootView, R.id.recyclerViewSettings);
      if (recyclerViewSettings == null) {
        id = R.id.recyclerViewSettings;
        break missingId;
      }
      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RouteSettingItemRecyclerBinding((LinearLayout) rootView, recyclerViewSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
