/*
 * View binding for fragment_show_on_map: inflate builds the layout, and bind fills public final
 * fields with the root LinearLayout, its child views found by id and a nested SimpleToolbarBinding
 * for the toolbar. Lookups run in field order, and the first absent child ends bind with an
 * exception naming it. prefFragment is not searched for; it is the root itself, so the root is
 * stored twice.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class FragmentShowOnMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addStopField;

  @NonNull
  public final TextView arrivedTimeText;

  @NonNull
  public final TextView failedTimeText;

  @NonNull
  public final CardView map;

  /**
   * Same object as rootView, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout prefFragment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView routeCount;

  @NonNull
  public final TextView routeDoneCount;

  @NonNull
  public final TextView routeNameText;

  @NonNull
  public final TextView routeStateText;

  @NonNull
  public final TextView routeTimeText;

  @NonNull
  public final LinearLayout setEndField;

  @NonNull
  public final LinearLayout setHomeField;

  @NonNull
  public final TextView successTimeText;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textStops;

  @NonNull
  public final TextView textStopsTime;

  /**
   * Binding of the included toolbar layout rather than a plain view; the toolbar's own children
   * are reached through its fields.
   */
  @NonNull
  public final SimpleToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, after every required child has been found and cast.
   */
  private FragmentShowOnMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addStopField, @NonNull TextView arrivedTimeText,
      @NonNull TextView failedTimeText, @NonNull CardView map, @NonNull LinearLayout prefFragment,
      @NonNull RecyclerView recyclerView, @NonNull TextView routeCount,
      @NonNull TextView routeDoneCount, @NonNull TextView routeNameText,
      @NonNull TextView routeStateText, @NonNull TextView routeTimeText,
      @NonNull LinearLayout setEndField, @NonNull LinearLayout setHomeField,
      @NonNull TextView successTimeText, @NonNull TextView textDistance,
      @NonNull TextView textStops, @NonNull TextView textStopsTime,
      @NonNull SimpleToolbarBinding toolbar) {
    this.rootView = rootView;
    this.addStopField = addStopField;
    this.arrivedTimeText = arrivedTimeText;
    this.failedTimeText = failedTimeText;
    this.map = map;
    this.prefFragment = prefFragment;
    this.recyclerView = recyclerView;
    this.routeCount = routeCount;
    this.routeDoneCount = routeDoneCount;
    this.routeNameText = routeNameText;
    this.routeStateText = routeStateText;
    this.routeTimeText = routeTimeText;
    this.setEndField = setEndField;
    this.setHomeField = setHomeField;
    this.successTimeText = successTimeText;
    this.textDistance = textDistance;
    this.textStops = textStops;
    this.textStopsTime = textStopsTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, and the parent only supplies layout params. addView
    // attaches on request, throwing NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.fragment_show_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Gives the same result as calling bind on an existing tree; inflate only adds creating the
    // root and optionally attaching it.
    return bind(root);
  }

  @NonNull
  public static FragmentShowOnMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at a break id names the view that was just
      // missing.
      id = R.id.addStopField;
      LinearLayout addStopField = ViewBindings.findChildViewById(rootView, id);
      if (addStopField == null) {
        break missingId;
      }

      id = R.id.arrivedTimeText;
      TextView arrivedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (arrivedTimeText == null) {
        break missingId;
      }

      id = R.id.failedTimeText;
      TextView failedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (failedTimeText == null) {
        break missingId;
      }

      id = R.id.map;
      // map must be a CardView in the layout; another view type with this id fails with
      // ClassCastException instead of the missing-view message.
      CardView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // Taken from the root with no search, so this step cannot trigger the missing-view path. It
      // fails only if the root is not a LinearLayout.
      LinearLayout prefFragment = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.routeCount;
      TextView routeCount = ViewBindings.findChildViewById(rootView, id);
      if (routeCount == null) {
        break missingId;
      }

      id = R.id.routeDoneCount;
      TextView routeDoneCount = ViewBindings.findChildViewById(rootView, id);
      if (routeDoneCount == null) {
        break missingId;
      }

      id = R.id.routeNameText;
      TextView routeNameText = ViewBindings.findChildViewById(rootView, id);
      if (routeNameText == null) {
        break missingId;
      }

      id = R.id.routeStateText;
      TextView routeStateText = ViewBindings.findChildViewById(rootView, id);
      if (routeStateText == null) {
        break missingId;
      }

      id = R.id.routeTimeText;
      TextView routeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (routeTimeText == null) {
        break missingId;
      }

      id = R.id.setEndField;
      LinearLayout setEndField = ViewBindings.findChildViewById(rootView, id);
      if (setEndField == null) {
        break missingId;
      }

      id = R.id.setHomeField;
      LinearLayout setHomeField = ViewBindings.findChildViewById(rootView, id);
      if (setHomeField == null) {
        break missingId;
      }

      id = R.id.successTimeText;
      TextView successTimeText = ViewBindings.findChildViewById(rootView, id);
      if (successTimeText == null) {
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

      id = R.id.toolbar;
      // Fetched as a plain View, since only SimpleToolbarBinding.bind below needs it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from this nested bind passes straight out of this method, not through the
      // message below.
      SimpleToolbarBinding binding_toolbar = SimpleToolbarBinding.bind(toolbar);

      // rootView and prefFragment receive the same LinearLayout.
      return new FragmentShowOnMapBinding((LinearLayout) rootView, addStopField, arrivedTimeText,
          failedTimeText, map, prefFragment, recyclerView, routeCount, routeDoneCount,
          routeNameText, routeStateText, routeTimeText, setEndField, setHomeField, successTimeText,
          textDistance, textStops, textStopsTime, binding_toolbar);
    }
    // For example, if every view through routeTimeText is found but setEndField is absent, id
    // holds R.id.setEndField and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised at bind time, so no field of a returned binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
