/*
 * Binds the completed_route_item layout. inflate builds the tree from
 * R.layout.completed_route_item, and bind resolves eleven view references: ten by child ID, and
 * routeField by taking the root ConstraintLayout itself. The lookups run in a fixed order and stop
 * at the first absent ID, which becomes the exception message. Only when all succeed does the
 * private constructor receive the full set, so no field of an instance is null.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class CompletedRouteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * continueBtn and mainLinear are LinearLayouts and progressRoute is a CardView. If a view of
   * another class sits under one of these IDs, bind throws ClassCastException instead of
   * returning.
   */
  @NonNull
  public final LinearLayout continueBtn;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final ImageButton menu;

  @NonNull
  public final CardView progressRoute;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout routeField;

  @NonNull
  public final TextView routeName;

  @NonNull
  public final ImageView routeVehicle;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textStops;

  @NonNull
  public final TextView textStopsTime;

  /**
   * The arguments follow the field order, so adding a view means changing this signature and the
   * call in bind together.
   */
  private CompletedRouteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout continueBtn, @NonNull LinearLayout mainLinear,
      @NonNull ImageButton menu, @NonNull CardView progressRoute,
      @NonNull ConstraintLayout routeField, @NonNull TextView routeName,
      @NonNull ImageView routeVehicle, @NonNull TextView textDate, @NonNull TextView textDistance,
      @NonNull TextView textStops, @NonNull TextView textStopsTime) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.mainLinear = mainLinear;
    this.menu = menu;
    this.progressRoute = progressRoute;
    this.routeField = routeField;
    this.routeName = routeName;
    this.routeVehicle = routeVehicle;
    this.textDate = textDate;
    this.textDistance = textDistance;
    this.textStops = textStops;
    this.textStopsTime = textStopsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters for the root, and attaching is done
    // separately below. A null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.completed_route_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedRouteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before every search is what lets the code after the block name the failing
      // view. A lookup added without this assignment would report the previous ID.
      id = R.id.continueBtn;
      LinearLayout continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.mainLinear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.progressRoute;
      CardView progressRoute = ViewBindings.findChildViewById(rootView, id);
      if (progressRoute == null) {
        break missingId;
      }

      // Taken from the root rather than searched, because findChildViewById only looks below
      // rootView. A non-ConstraintLayout root throws ClassCastException here, but only after
      // continueBtn through progressRoute were found.
      ConstraintLayout routeField = (ConstraintLayout) rootView;

      id = R.id.routeName;
      TextView routeName = ViewBindings.findChildViewById(rootView, id);
      if (routeName == null) {
        break missingId;
      }

      id = R.id.routeVehicle;
      ImageView routeVehicle = ViewBindings.findChildViewById(rootView, id);
      if (routeVehicle == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDistance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.textStops;
      TextView textStops = ViewBindings.findChildViewById(rootView, id);
      if (textStops == null) {
        break missingId;
      }

      id = R.id.textStopsTime;
      TextView textStopsTime = ViewBindings.findChildViewById(rootView, id);
      if (textStopsTime == null) {
        break missingId;
      }

      // The root object goes in twice, once as rootView and once as routeField.
      return new CompletedRouteItemBinding((ConstraintLayout) rootView, continueBtn, mainLinear,
          menu, progressRoute, routeField, routeName, routeVehicle, textDate, textDistance,
          textStops, textStopsTime);
    }
    // For example, if textDate is absent, id is R.id.textDate and the message ends with
    // :id/textDate. textDistance, textStops and textStopsTime are never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
