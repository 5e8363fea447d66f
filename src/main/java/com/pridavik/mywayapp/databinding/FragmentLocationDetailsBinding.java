/*
 * Gives typed access to the location-details view: a container, two text views and a select button
 * under a CoordinatorLayout root. inflate inflates the layout detached and then calls bind. bind
 * finds each view by ID and throws with the first missing ID, so any binding it returns has all
 * four fields set.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

/** View binding for R.layout.fragment_location_details. */
public final class FragmentLocationDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout locationDetails;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView locationTextDetail;

  @NonNull
  public final Button selectPlaceBtn;

  /**
   * Private so that instances only come from bind, after every view has been found.
   */
  private FragmentLocationDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout locationDetails, @NonNull TextView locationText,
      @NonNull TextView locationTextDetail, @NonNull Button selectPlaceBtn) {
    this.rootView = rootView;
    this.locationDetails = locationDetails;
    this.locationText = locationText;
    this.locationTextDetail = locationTextDetail;
    this.selectPlaceBtn = selectPlaceBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params without adding the view. The view is
    // added below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that leaving the block names the view that was not
    // found. For example, with locationText missing, the message names locationText and the later
    // views are never searched.
    missingId: {
      id = R.id.locationDetails;
      LinearLayout locationDetails = ViewBindings.findChildViewById(rootView, id);
      if (locationDetails == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.locationTextDetail;
      TextView locationTextDetail = ViewBindings.findChildViewById(rootView, id);
      if (locationTextDetail == null) {
        break missingId;
      }

      id = R.id.selectPlaceBtn;
      Button selectPlaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectPlaceBtn == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException.
      return new FragmentLocationDetailsBinding((CoordinatorLayout) rootView,
          locationDetails, locationText, locationTextDetail, selectPlaceBtn);
    }
    // Reached only by a break; getResourceName gives the full resource name of the missing ID for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
