/*
 * Binds the route_without_map_item layout, a route card with a ConstraintLayout root, to final
 * typed fields for its date, progress, stop and distance texts, its buttons and its empty-state
 * views. inflate inflates the layout detached and passes the root to bind. bind looks up twenty
 * child views by ID in a fixed order and stops at the first absent one, throwing with that view's
 * resource name. routeField is not looked up: it is the root itself, so it and getRoot() return
 * the same object. Every field is set once, in the private constructor.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

import com.hookedonplay.decoviewlib.DecoView;
import com.pridavik.mywayapp.R;

public final class RouteWithoutMapItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView checkRoute;

  @NonNull
  public final TextView completedAt;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final LinearLayout emptyRouteLinear;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final ImageButton menu;

  /**
   * A DecoView from the decoviewlib library; the binding only holds it and sets no series or
   * values on it.
   */
  @NonNull
  public final DecoView progressRoute;

  @NonNull
  public final ConstraintLayout progressRouteRoot;

  /**
   * Same object as rootView, filled from the root cast in bind rather than from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout routeField;

  @NonNull
  public final TextView routeName;

  @NonNull
  public final ImageView routeVehicle;

  @NonNull
  public final TextView startedAt;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textPercentage;

  @NonNull
  public final TextView textStops;

  @NonNull
  public final TextView textStopsTime;

  @NonNull
  public final TextView updatedAt;

  private RouteWithoutMapItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView checkRoute, @NonNull TextView completedAt, @NonNull Button continueBtn,
      @NonNull TextView createdAt, @NonNull LinearLayout emptyRouteLinear,
      @NonNull FrameLayout indicator, @NonNull LinearLayout mainLinear, @NonNull ImageButton menu,
      @NonNull DecoView progressRoute, @NonNull ConstraintLayout progressRouteRoot,
      @NonNull ConstraintLayout routeField, @NonNull TextView routeName,
      @NonNull ImageView routeVehicle, @NonNull TextView startedAt, @NonNull TextView textDate,
      @NonNull TextView textDistance, @NonNull TextView textEmpty, @NonNull TextView textPercentage,
      @NonNull TextView textStops, @NonNull TextView textStopsTime, @NonNull TextView updatedAt) {
    this.rootView = rootView;
    this.checkRoute = checkRoute;
    this.completedAt = completedAt;
    this.continueBtn = continueBtn;
    this.createdAt = createdAt;
    this.emptyRouteLinear = emptyRouteLinear;
    this.indicator = indicator;
    this.mainLinear = mainLinear;
    this.menu = menu;
    this.progressRoute = progressRoute;
    this.progressRouteRoot = progressRouteRoot;
    this.routeField = routeField;
    this.routeName = routeName;
    this.routeVehicle = routeVehicle;
    this.startedAt = startedAt;
    this.textDate = textDate;
    this.textDistance = textDistance;
    this.textEmpty = textEmpty;
    this.textPercentage = textPercentage;
    this.textStops = textStops;
    this.textStopsTime = textStopsTime;
    this.updatedAt = updatedAt;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteWithoutMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params; use the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteWithoutMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so that inflate returns the layout's own root
    // and not parent; the root is then added by hand.
    View root = inflater.inflate(R.layout.route_without_map_item, parent, false);
    if (attachToParent) {
      // addView keeps the layout params that inflate built from parent, so the root is sized as
      // its layout asks.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteWithoutMapItemBinding bind(@NonNull View rootView) {
    // On a missing child view, the block is left with its ID for the error message.
    int id;
    missingId: {
      // Each lookup assigns to a typed local, so a view with this ID but another class throws
      // ClassCastException here instead of the missing-view exception.
      CardView checkRoute = ViewBindings.findChildViewById(rootView, R.id.checkRoute);
      if (checkRoute == null) {
        id = R.id.checkRoute;
        break missingId;
      }
      TextView completedAt = ViewBindings.findChildViewById(rootView, R.id.completedAt);
      if (completedAt == null) {
        id = R.id.completedAt;
        break missingId;
      }
      Button continueBtn = ViewBindings.findChildViewById(rootView, R.id.continueBtn);
      if (continueBtn == null) {
        id = R.id.continueBtn;
        break missingId;
      }
      TextView createdAt = ViewBindings.findChildViewById(rootView, R.id.createdAt);
      if (createdAt == null) {
        id = R.id.createdAt;
        break missingId;
      }
      LinearLayout emptyRouteLinear = ViewBindings.findChildViewById(rootView, R.id.emptyRouteLinear);
      if (emptyRouteLinear == null) {
        id = R.id.emptyRouteLinear;
        break missingId;
      }
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        id = R.id.indicator;
        break missingId;
      }
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, R.id.mainLinear);
      if (mainLinear == null) {
        id = R.id.mainLinear;
        break missingId;
      }
      ImageButton menu = ViewBindings.findChildViewById(rootView, R.id.menu);
      if (menu == null) {
        id = R.id.menu;
        break missingId;
      }
      DecoView progressRoute = ViewBindings.findChildViewById(rootView, R.id.progressRoute);
      if (progressRoute == null) {
        id = R.id.progressRoute;
        break missingId;
      }
      ConstraintLayout progressRouteRoot = ViewBindings.findChildViewById(rootView, R.id.progressRouteRoot);
      if (progressRouteRoot == null) {
        id = R.id.progressRouteRoot;
        break missingId;
      }
      // The root doubles as routeField without a lookup; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast, before routeName is checked.
      ConstraintLayout routeField = (ConstraintLayout) rootView;
      TextView routeName = ViewBindings.findChildViewById(rootView, R.id.routeName);
      if (routeName == null) {
        id = R.id.routeName;
        break missingId;
      }
      ImageView routeVehicle = ViewBindings.findChildViewById(rootView, R.id.routeVehicle);
      if (routeVehicle == null) {
        id = R.id.routeVehicle;
        break missingId;
      }
      TextView startedAt = ViewBindings.findChildViewById(rootView, R.id.startedAt);
      if (startedAt == null) {
        id = R.id.startedAt;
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
      TextView textEmpty = ViewBindings.findChildViewById(rootView, R.id.textEmpty);
      if (textEmpty == null) {
        id = R.id.textEmpty;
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
      TextView updatedAt = ViewBindings.findChildViewById(rootView, R.id.updatedAt);
      if (updatedAt == null) {
        id = R.id.updatedAt;
        break missingId;
      }
      // Reached only when all twenty lookups succeed; the arguments follow the constructor's
      // parameter order, and since many share the type TextView, a swap would still compile.
      return new RouteWithoutMapItemBinding((ConstraintLayout) rootView, checkRoute, completedAt,
          continueBtn, createdAt, emptyRouteLinear, indicator, mainLinear, menu, progressRoute,
          progressRouteRoot, routeField, routeName, routeVehicle, startedAt, textDate,
          textDistance, textEmpty, textPercentage, textStops, textStopsTime, updatedAt);
    }
    // Example: if textEmpty were absent, every lookup through textDistance succeeds, id becomes
    // R.id.textEmpty, and the message ends with the full resource name of that first missing view,
    // id/textEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
