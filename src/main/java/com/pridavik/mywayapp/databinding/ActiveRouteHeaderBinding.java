/*
 * Gives typed access to the views of the active_route_header layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by id, and only when
 * every lookup succeeds does it call the private constructor, so a built instance never holds a
 * null view. The root must be a ConstraintLayout, and it is exposed both through getRoot and as
 * addStartLocation. If a child is missing, bind throws a NullPointerException that names the first
 * absent id in lookup order.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ghedeon.dottedlineview.DottedLineView;
import com.google.android.material.card.MaterialCardView;
import com.pridavik.mywayapp.R;

/**
 * Instances cannot change once built, because every field is final and is set once in the
 * constructor.
 */
public final class ActiveRouteHeaderBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activeStop;

  /**
   * This field refers to the same object as rootView, because bind assigns the root itself here
   * instead of looking up a child, so a change made through one shows through the other.
   */
  @NonNull
  public final ConstraintLayout addStartLocation;

  @NonNull
  public final LinearLayout addressNameField;

  @NonNull
  public final DottedLineView dotsLine;

  @NonNull
  public final MaterialCardView goCard;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final ImageView homeIcon2;

  @NonNull
  public final LinearLayout innerLinear;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final LinearLayout navigationBtn;

  @NonNull
  public final TextView optimizationEtaText;

  @NonNull
  public final ImageView optimizationIcon;

  @NonNull
  public final TextView optimizationTimeText;

  @NonNull
  public final LinearLayout optimizeWithStatus;

  @NonNull
  public final LinearLayout optimizeWithoutStatus;

  @NonNull
  public final LinearLayout outerLinear;

  @NonNull
  public final LinearLayout sodiqjon;

  @NonNull
  public final TextView startLocationText;

  @NonNull
  public final CardView startNowBtn;

  @NonNull
  public final LinearLayout successField;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final MaterialCardView unDoBtn;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final View verticalWhiteLine;

  /**
   * The constructor is private, so bind is the only way to create an instance; it stores the
   * references without checking them and relies on bind having already rejected nulls.
   */
  private ActiveRouteHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activeStop, @NonNull ConstraintLayout addStartLocation,
      @NonNull LinearLayout addressNameField, @NonNull DottedLineView dotsLine,
      @NonNull MaterialCardView goCard, @NonNull ImageView homeIcon, @NonNull ImageView homeIcon2,
      @NonNull LinearLayout innerLinear, @NonNull ImageView menuBtn,
      @NonNull LinearLayout navigationBtn, @NonNull TextView optimizationEtaText,
      @NonNull ImageView optimizationIcon, @NonNull TextView optimizationTimeText,
      @NonNull LinearLayout optimizeWithStatus, @NonNull LinearLayout optimizeWithoutStatus,
      @NonNull LinearLayout outerLinear, @NonNull LinearLayout sodiqjon,
      @NonNull TextView startLocationText, @NonNull CardView startNowBtn,
      @NonNull LinearLayout successField, @NonNull TextView textAddress,
      @NonNull TextView textCountry, @NonNull MaterialCardView unDoBtn,
      @NonNull View verticalLine, @NonNull View verticalWhiteLine) {
    this.rootView = rootView;
    this.activeStop = activeStop;
    this.addStartLocation = addStartLocation;
    this.addressNameField = addressNameField;
    this.dotsLine = dotsLine;
    this.goCard = goCard;
    this.homeIcon = homeIcon;
    this.homeIcon2 = homeIcon2;
    this.innerLinear = innerLinear;
    this.menuBtn = menuBtn;
    this.navigationBtn = navigationBtn;
    this.optimizationEtaText = optimizationEtaText;
    this.optimizationIcon = optimizationIcon;
    this.optimizationTimeText = optimizationTimeText;
    this.optimizeWithStatus = optimizeWithStatus;
    this.optimizeWithoutStatus = optimizeWithoutStatus;
    this.outerLinear = outerLinear;
    this.sodiqjon = sodiqjon;
    this.startLocationText = startLocationText;
    this.startNowBtn = startNowBtn;
    this.successField = successField;
    this.textAddress = textAddress;
    this.textCountry = textCountry;
    this.unDoBtn = unDoBtn;
    this.verticalLine = verticalLine;
    this.verticalWhiteLine = verticalWhiteLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveRouteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attaching, so the inflater creates no layout
    // params for the root from the XML, and the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveRouteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, and passing false
    // keeps the returned view the layout's own root rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.active_route_header, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException; when it is false, the parent only supplies layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout that lacks a required id fails here, at
    // inflation time, rather than at first use of the field.
    return bind(root);
  }

  @NonNull
  public static ActiveRouteHeaderBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out with its id.
    int id;
    // The labelled block lets every failed lookup exit through a single break to the shared throw
    // below, so reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.activeStop;
      // findChildViewById searches the descendants of rootView, so it cannot match the root
      // itself; that is why the root-valued field is cast instead of looked up.
      LinearLayout activeStop = ViewBindings.findChildViewById(rootView, id);
      if (activeStop == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly and id is left at activeStop, which has
      // already succeeded, so a later failure still reports its own id.
      ConstraintLayout addStartLocation = (ConstraintLayout) rootView;

      id = R.id.addressNameField;
      LinearLayout addressNameField = ViewBindings.findChildViewById(rootView, id);
      if (addressNameField == null) {
        break missingId;
      }

      id = R.id.dotsLine;
      DottedLineView dotsLine = ViewBindings.findChildViewById(rootView, id);
      if (dotsLine == null) {
        break missingId;
      }

      id = R.id.goCard;
      MaterialCardView goCard = ViewBindings.findChildViewById(rootView, id);
      if (goCard == null) {
        break missingId;
      }

      id = R.id.homeIcon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.homeIcon2;
      ImageView homeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon2 == null) {
        break missingId;
      }

      id = R.id.innerLinear;
      LinearLayout innerLinear = ViewBindings.findChildViewById(rootView, id);
      if (innerLinear == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.navigationBtn;
      LinearLayout navigationBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigationBtn == null) {
        break missingId;
      }

      id = R.id.optimizationEtaText;
      TextView optimizationEtaText = ViewBindings.findChildViewById(rootView, id);
      if (optimizationEtaText == null) {
        break missingId;
      }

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

      id = R.id.optimizeWithoutStatus;
      LinearLayout optimizeWithoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (optimizeWithoutStatus == null) {
        break missingId;
      }

      id = R.id.outerLinear;
      LinearLayout outerLinear = ViewBindings.findChildViewById(rootView, id);
      if (outerLinear == null) {
        break missingId;
      }

      id = R.id.sodiqjon;
      LinearLayout sodiqjon = ViewBindings.findChildViewById(rootView, id);
      if (sodiqjon == null) {
        break missingId;
      }

      id = R.id.startLocationText;
      TextView startLocationText = ViewBindings.findChildViewById(rootView, id);
      if (startLocationText == null) {
        break missingId;
      }

      id = R.id.startNowBtn;
      CardView startNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (startNowBtn == null) {
        break missingId;
      }

      id = R.id.successField;
      LinearLayout successField = ViewBindings.findChildViewById(rootView, id);
      if (successField == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textCountry;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.unDoBtn;
      MaterialCardView unDoBtn = ViewBindings.findChildViewById(rootView, id);
      if (unDoBtn == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.verticalWhiteLine;
      View verticalWhiteLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalWhiteLine == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; a root that is not a ConstraintLayout would
      // already have failed at the earlier cast with a ClassCastException, not with the
      // missing-view exception.
      return new ActiveRouteHeaderBinding((ConstraintLayout) rootView, activeStop,
          addStartLocation, addressNameField, dotsLine, goCard, homeIcon, homeIcon2, innerLinear,
          menuBtn, navigationBtn, optimizationEtaText, optimizationIcon, optimizationTimeText,
          optimizeWithStatus, optimizeWithoutStatus, outerLinear, sodiqjon, startLocationText,
          startNowBtn, successField, textAddress, textCountry, unDoBtn, verticalLine,
          verticalWhiteLine);
    }
    // id still holds the last value assigned before the break, so the name is that of the failed
    // lookup. For example, if activeStop through dotsLine exist but goCard does not, id is
    // R.id.goCard and the message ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a null return, so callers never
    // receive a partly bound instance. The label name is reused as a local String, which Java
    // allows because labels and variables live in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
