/*
 * Binds the create-route bottom sheet layout by plain view lookup rather than data binding.
 * inflate builds the view tree and hands its root to bind, which finds the two TextView buttons
 * and fails fast if either is absent. The root LinearLayout doubles as bottomSheetLayout, so both
 * fields refer to the same view.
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

public final class FragmentCreateNewRouteSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final TextView cancelRouteBtn;

  @NonNull
  public final TextView createRouteBtn;

  private FragmentCreateNewRouteSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull TextView cancelRouteBtn,
      @NonNull TextView createRouteBtn) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.cancelRouteBtn = cancelRouteBtn;
    this.createRouteBtn = createRouteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewRouteSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewRouteSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the layout's own root is returned for bind, while
    // a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_create_new_route_sheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewRouteSheetBinding bind(@NonNull View rootView) {
    // The root itself is the bottom sheet layout. A root of any other type throws
    // ClassCastException here.
    LinearLayout bottomSheetLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the view that was missing.
      id = R.id.cancelRouteBtn;
      TextView cancelRouteBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelRouteBtn == null) {
        break missingId;
      }

      id = R.id.createRouteBtn;
      TextView createRouteBtn = ViewBindings.findChildViewById(rootView, id);
      if (createRouteBtn == null) {
        break missingId;
      }

      // Reached only when both buttons were found.
      return new FragmentCreateNewRouteSheetBinding((LinearLayout) rootView, bottomSheetLayout,
          cancelRouteBtn, createRouteBtn);
    }
    // getResourceName turns the int id into a readable resource name for the message. For example,
    // a missing createRouteBtn is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
