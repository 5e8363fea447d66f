/*
 * Wraps the active_route_add layout and exposes its views as typed fields. inflate() builds the
 * view tree and hands its root to bind(), which casts the root and then looks up each required
 * child by id in a fixed order. The first missing child stops the lookups and throws a
 * NullPointerException carrying that child's resource name, so a binding is only built when every
 * view was found.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class ActiveRouteAddBinding implements ViewBinding {
  /**
   * Same object as addStopField; getRoot() returns it.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout addStopField;

  public final ImageView optimizationIcon;

  public final TextView optimizationTimeText;

  public final LinearLayout optimizeWithStatus;

  public final LinearLayout sodiqjon;

  public final LinearLayout successField;

  public final ImageView text;

  private ActiveRouteAddBinding(ConstraintLayout rootView,
      ConstraintLayout addStopField, ImageView optimizationIcon,
      TextView optimizationTimeText, LinearLayout optimizeWithStatus,
      LinearLayout sodiqjon, LinearLayout successField,
      ImageView text) {
    this.rootView = rootView;
    this.addStopField = addStopField;
    this.optimizationIcon = optimizationIcon;
    this.optimizationTimeText = optimizationTimeText;
    this.optimizeWithStatus = optimizeWithStatus;
    this.sodiqjon = sodiqjon;
    this.successField = successField;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActiveRouteAddBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root is never attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ActiveRouteAddBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when a parent is given it only derives layout params
    // from it. The explicit addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.active_route_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActiveRouteAddBinding bind(View rootView) {
    // The root itself is the add-stop field. A root that is not a ConstraintLayout throws
    // ClassCastException here, before any child lookup.
    ConstraintLayout addStopField = (ConstraintLayout) rootView;

    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. Only the first gap is reported, even if several views are absent.
    missingId: {
      id = R.id.optimizationIcon;
      ImageView optimizationIcon = ViewBindings.findChildViewById(rootView, id);
      if (optimizationIcon == null) {
        break missingId;
      }

      id = R.id.optimizationTimeText;
      TextView optimizationTimeText = ViewBindings.findChildViewById(rootView, id);
      if (optimizationTimeText == null) {
        break missingId;
      }

      id = R.id.optimizeWithStatus;
      LinearLayout optimizeWithStatus = ViewBindings.findChildViewById(rootView, id);
      if (optimizeWithStatus == null) {
        break missingId;
      }

      id = R.id.sodiqjon;
      LinearLayout sodiqjon = ViewBindings.findChildViewById(rootView, id);
      if (sodiqjon == null) {
        break missingId;
      }

      id = R.id.successField;
      LinearLayout successField = ViewBindings.findChildViewById(rootView, id);
      if (successField == null) {
        break missingId;
      }

      id = R.id.text;
      ImageView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActiveRouteAddBinding((ConstraintLayout) rootView, addStopField, optimizationIcon,
          optimizationTimeText, optimizeWithStatus, sodiqjon, successField, text);
    }
    // Example: if successField is absent, id still holds R.id.successField, and the message ends
    // with its full resource name, id/successField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
