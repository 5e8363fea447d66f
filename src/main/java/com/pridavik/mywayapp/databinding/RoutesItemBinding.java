/*
 * Binds the routes_item layout, a route entry with a ConstraintLayout root, to typed fields for a
 * map area, a progress DecoView, route texts, an edit button and a menu icon. inflate inflates the
 * layout detached and calls bind. bind resolves sixteen children by ID in declaration order and
 * throws on the first one missing, naming it by its resource name. routeField takes no lookup: it
 * is the root itself, the same object getRoot() returns. All fields are final and are set once
 * through the private constructor.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.hookedonplay.decoviewlib.DecoView;
import com.pridavik.mywayapp.R;

public final class RoutesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton editRouteBtn;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final CardView mapCardFields;

  @NonNull
  public final ImageView mapImage;

  /**
   * A Google Maps MapView; the binding only keeps the reference, and nothing here calls the
   * lifecycle methods a MapView relies on to show a map.
   */
  @NonNull
  public final MapView mapView;

  /**
   * A view with this ID must be an ImageView or a subclass of it, or the typed lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView menu;

  @NonNull
  public final DecoView progressRoute;

  /**
   * Same object as rootView; bind fills it by casting the root, not by ID.
   */
  @NonNull
  public final ConstraintLayout routeField;

  @NonNull
  public final TextView routeName;

  @NonNull
  public final TextView textAt;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textPercentage;

  @NonNull
  public final TextView textStops;

  @NonNull
  public final TextView textStopsTime;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final ImageView truck;

  /**
   * Private, so instances come only from bind, which checks each looked-up view for null before
   * this runs.
   */
  private RoutesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton editRouteBtn, @NonNull TextView emptyTextView,
      @NonNull CardView mapCardFields, @NonNull ImageView mapImage, @NonNull MapView mapView,
      @NonNull ImageView menu, @NonNull DecoView progressRoute,
      @NonNull ConstraintLayout routeField, @NonNull TextView routeName, @NonNull TextView textAt,
      @NonNull TextView textDate, @NonNull TextView textDistance, @NonNull TextView textPercentage,
      @NonNull TextView textStops, @NonNull TextView textStopsTime, @NonNull TextView textTime,
      @NonNull ImageView truck) {
    this.rootView = rootView;
    this.editRouteBtn = editRouteBtn;
    this.emptyTextView = emptyTextView;
    this.mapCardFields = mapCardFields;
    this.mapImage = mapImage;
    this.mapView = mapView;
    this.menu = menu;
    this.progressRoute = progressRoute;
    this.routeField = routeField;
    this.routeName = routeName;
    this.textAt = textAt;
    this.textDate = textDate;
    this.textDistance = textDistance;
    this.textPercentage = textPercentage;
    this.textStops = textStops;
    this.textStopsTime = textStopsTime;
    this.textTime = textTime;
    this.truck = truck;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no layout params until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; attachment is
    // done by hand below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.routes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutesItemBinding bind(@NonNull View rootView) {
    // On a missing child view, the block is left with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in field order and the first null ends the block, so a layout missing several
      // IDs reports only the earliest, starting here with editRouteBtn.
      MaterialButton editRouteBtn = ViewBindings.findChildViewById(rootView, R.id.editRouteBtn);
      if (editRouteBtn == null) {
        id = R.id.editRouteBtn;
        break missingId;
      }
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, R.id.emptyTextView);
      if (emptyTextView == null) {
        id = R.id.emptyTextView;
        break missingId;
      }
      CardView mapCardFields = ViewBindings.findChildViewById(rootView, R.id.mapCardFields);
      if (mapCardFields == null) {
        id = R.id.mapCardFields;
        break missingId;
      }
      ImageView mapImage = ViewBindings.findChildViewById(rootView, R.id.mapImage);
      if (mapImage == null) {
        id = R.id.mapImage;
        break missingId;
      }
      MapView mapView = ViewBindings.findChildViewById(rootView, R.id.mapView);
      if (mapView == null) {
        id = R.id.mapView;
        break missingId;
      }
      ImageView menu = ViewBindings.findChildViewById(rootView, R.id.menu);
      if (menu == null) {
        id = R.id.menu;
        break missingId;
      }
      DecoView progressRoute = ViewBindings.findChildViewById(rootView, R.id.progressRoute);
      if (progressRoute == null) {
        id = R.id.progressRoute;
        break missingId;
      }
      // The root is taken by a cast because findChildViewById searches only the root's descendants
      // and would not match an ID set on the root itself.
      ConstraintLayout routeField = (ConstraintLayout) rootView;
      TextView routeName = ViewBindings.findChildViewById(rootView, R.id.routeName);
      if (routeName == null) {
        id = R.id.routeName;
        break missingId;
      }
      TextView textAt = ViewBindings.findChildViewById(rootView, R.id.textAt);
      if (textAt == null) {
        id = R.id.textAt;
        break missingId;
      }
      TextView textDate = ViewBindings.findChildViewById(rootView, R.id.textDate);
      if (textDate == null) {
        id = R.id.textDate;
        break missingId;
      }
      TextView textDistance = ViewBindings.findChildViewById(rootView, R.id.textDistance);
      if (textDistance == null) {
        id = R.id.textDistance;
        break missingId;
      }
      TextView textPercentage = ViewBindings.findChildViewById(rootView, R.id.textPercentage);
      if (textPercentage == null) {
        id = R.id.textPercentage;
        break missingId;
      }
      TextView textStops = ViewBindings.findChildViewById(rootView, R.id.textStops);
      if (textStops == null) {
        id = R.id.textStops;
        break missingId;
      }
      TextView textStopsTime = ViewBindings.findChildViewById(rootView, R.id.textStopsTime);
      if (textStopsTime == null) {
        id = R.id.textStopsTime;
        break missingId;
      }
      TextView textTime = ViewBindings.findChildViewById(rootView, R.id.textTime);
      if (textTime == null) {
        id = R.id.textTime;
        break missingId;
      }
      ImageView truck = ViewBindings.findChildViewById(rootView, R.id.truck);
      if (truck == null) {
        id = R.id.truck;
        break missingId;
      }
      // Reached only after all sixteen lookups succeed; routeField and rootView receive the same
      // cast root.
      return new RoutesItemBinding((ConstraintLayout) rootView, editRouteBtn, emptyTextView,
          mapCardFields, mapImage, mapView, menu, progressRoute, routeField, routeName, textAt,
          textDate, textDistance, textPercentage, textStops, textStopsTime, textTime, truck);
    }
    // Example: with truck absent and all other IDs present, every earlier lookup passes, id
    // becomes R.id.truck, and the message ends with its resource name, id/truck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
