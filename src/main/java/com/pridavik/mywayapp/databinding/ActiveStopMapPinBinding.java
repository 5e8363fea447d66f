/*
 * Gives typed access to the four views of the active_stop_map_pin layout: one text view and three
 * image views. inflate produces the view tree and hands its root to bind, which resolves each
 * child by id in field order. bind builds the binding only if all four children exist; otherwise
 * it throws a NullPointerException that names the first missing id. The root is cast to
 * ConstraintLayout, so a layout with a different root type fails with a ClassCastException
 * instead.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class ActiveStopMapPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activeLocationNumber;

  /**
   * Like every public field here, this is non-null whenever an instance exists, because bind
   * returns only after each lookup has produced a view.
   */
  @NonNull
  public final ImageView customActiveMapIconInner;

  @NonNull
  public final ImageView customMapIcon;

  @NonNull
  public final ImageView jobTaskActiveMapPinStroke;

  private ActiveStopMapPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activeLocationNumber,
      @NonNull ImageView customActiveMapIconInner, @NonNull ImageView customMapIcon,
      @NonNull ImageView jobTaskActiveMapPinStroke) {
    this.rootView = rootView;
    this.activeLocationNumber = activeLocationNumber;
    this.customActiveMapIconInner = customActiveMapIconInner;
    this.customMapIcon = customMapIcon;
    this.jobTaskActiveMapPinStroke = jobTaskActiveMapPinStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveStopMapPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, no layout params are generated for the pin root, so the caller decides
    // how the root is sized when it places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveStopMapPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the pin's own root even when a parent is given, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.active_stop_map_pin, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveStopMapPinBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out with its id.
    int id;
    // Lookups run in the order activeLocationNumber, customActiveMapIconInner, customMapIcon,
    // jobTaskActiveMapPinStroke. If the first two exist but customMapIcon does not, the exception
    // names customMapIcon and the last view is never searched.
    missingId: {
      id = R.id.activeLocationNumber;
      AppCompatTextView activeLocationNumber = ViewBindings.findChildViewById(rootView, id);
      if (activeLocationNumber == null) {
        break missingId;
      }

      id = R.id.customActiveMapIconInner;
      ImageView customActiveMapIconInner = ViewBindings.findChildViewById(rootView, id);
      if (customActiveMapIconInner == null) {
        break missingId;
      }

      id = R.id.customMapIcon;
      ImageView customMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (customMapIcon == null) {
        break missingId;
      }

      id = R.id.jobTaskActiveMapPinStroke;
      ImageView jobTaskActiveMapPinStroke = ViewBindings.findChildViewById(rootView, id);
      if (jobTaskActiveMapPinStroke == null) {
        break missingId;
      }

      // This cast is the only check of the root type in this class, because no field here shares
      // its object with the root.
      return new ActiveStopMapPinBinding((ConstraintLayout) rootView, activeLocationNumber,
          customActiveMapIconInner, customMapIcon, jobTaskActiveMapPinStroke);
    }
    // The numeric id is turned into its resource name for the message; an id unknown to these
    // resources would make getResourceName throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
