/*
 * Wraps the active_route_footer layout and exposes its root and named child views as typed public
 * fields. inflate() builds the view tree and passes its root to bind(). bind() finds each required
 * child by id in a fixed order and casts the root to ConstraintLayout, and the private constructor
 * only stores the results. A missing child stops bind() at that point and throws a
 * NullPointerException naming the child's resource, so a binding is never built partly filled.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ghedeon.dottedlineview.DottedLineView;
import com.google.android.material.card.MaterialCardView;
import com.pridavik.mywayapp.R;

public final class ActiveRouteFooterBinding implements ViewBinding {
  /**
   * Same object as addStartLocation; getRoot() returns it.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout activeStop;

  public final ConstraintLayout addStartLocation;

  public final LinearLayout addressNameField;

  public final MaterialCardView doneBtn;

  public final DottedLineView dotsLine;

  public final MaterialCardView failureBtn;

  public final ImageView homeIcon;

  public final ImageView homeIcon2;

  public final LinearLayout innerLinear;

  public final ImageView menuBtn;

  public final LinearLayout navigationBtn;

  public final CardView navigationCard;

  public final AppCompatTextView optimizationEtaText;

  public final ImageView optimizationIcon;

  public final TextView optimizationTimeDifference;

  public final TextView optimizationTimeText;

  public final LinearLayout optimizeWithStatus;

  public final LinearLayout optimizeWithoutStatus;

  public final LinearLayout outerLinear;

  public final LinearLayout sodiqjon;

  public final TextView startLocationText;

  public final LinearLayout successField;

  public final TextView textAddress;

  public final TextView textCountry;

  public final MaterialCardView unDoBtn;

  /**
   * verticalLine and verticalWhiteLine are typed as plain View, so bind() accepts any view class
   * under these two ids.
   */
  public final View verticalLine;

  public final View verticalWhiteLine;

  /**
   * Private, so instances come only from bind(), which passes every view non-null. Arguments are
   * matched by position, so the call in bind() must keep this exact order.
   */
  private ActiveRouteFooterBinding(ConstraintLayout rootView,
      LinearLayout activeStop, ConstraintLayout addStartLocation,
      LinearLayout addressNameField, MaterialCardView doneBtn,
      DottedLineView dotsLine, MaterialCardView failureBtn,
      ImageView homeIcon, ImageView homeIcon2, LinearLayout innerLinear,
      ImageView menuBtn, LinearLayout navigationBtn,
      CardView navigationCard, AppCompatTextView optimizationEtaText,
      ImageView optimizationIcon, TextView optimizationTimeDifference,
      TextView optimizationTimeText, LinearLayout optimizeWithStatus,
      LinearLayout optimizeWithoutStatus, LinearLayout outerLinear,
      LinearLayout sodiqjon, TextView startLocationText,
      LinearLayout successField, TextView textAddress,
      TextView textCountry, MaterialCardView unDoBtn,
      View verticalLine, View verticalWhiteLine) {
    this.rootView = rootView;
    this.activeStop = activeStop;
    this.addStartLocation = addStartLocation;
    this.addressNameField = addressNameField;
    this.doneBtn = doneBtn;
    this.dotsLine = dotsLine;
    this.failureBtn = failureBtn;
    this.homeIcon = homeIcon;
    this.homeIcon2 = homeIcon2;
    this.innerLinear = innerLinear;
    this.menuBtn = menuBtn;
    this.navigationBtn = navigationBtn;
    this.navigationCard = navigationCard;
    this.optimizationEtaText = optimizationEtaText;
    this.optimizationIcon = optimizationIcon;
    this.optimizationTimeDifference = optimizationTimeDifference;
    this.optimizationTimeText = optimizationTimeText;
    this.optimizeWithStatus = optimizeWithStatus;
    this.optimizeWithoutStatus = optimizeWithoutStatus;
    this.outerLinear = outerLinear;
    this.sodiqjon = sodiqjon;
    this.startLocationText = startLocationText;
    this.successField = successField;
    this.textAddress = textAddress;
    this.textCountry = textCountry;
    this.unDoBtn = unDoBtn;
    this.verticalLine = verticalLine;
    this.verticalWhiteLine = verticalWhiteLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActiveRouteFooterBinding inflate(LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActiveRouteFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a given parent only supplies layout params. Attaching
    // happens in the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.active_route_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs on the root whether or not it was attached.
    return bind(root);
  }

  public static ActiveRouteFooterBinding bind(View rootView) {
    int id;
    // Every lookup assigns id first, so after a break id names the view that was not found.
    // Lookups stop at the first missing view, so only one id is reported even when several are
    // absent.
    missingId: {
      id = R.id.activeStop;
      // findChildViewById searches below the root, not the root itself. Its result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException instead
      // of being reported as missing.
      LinearLayout activeStop = ViewBindings.findChildViewById(rootView, id);
      if (activeStop == null) {
        break missingId;
      }

      // The root itself is the add-start-location container, so it is taken by a cast, not a
      // lookup. The cast runs only after activeStop is found, so a root without activeStop reports
      // that id even if it is not a ConstraintLayout; otherwise a wrong root type throws
      // ClassCastException here.
      ConstraintLayout addStartLocation = (ConstraintLayout) rootView;

      id = R.id.addressNameField;
      LinearLayout addressNameField = ViewBindings.findChildViewById(rootView, id);
      if (addressNameField == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      MaterialCardView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.dotsLine;
      DottedLineView dotsLine = ViewBindings.findChildViewById(rootView, id);
      if (dotsLine == null) {
        break missingId;
      }

      id = R.id.failureBtn;
      MaterialCardView failureBtn = ViewBindings.findChildViewById(rootView, id);
      if (failureBtn == null) {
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

      id = R.id.navigationCard;
      // Typed as CardView, so a MaterialCardView, which extends CardView, also passes this lookup;
      // doneBtn, failureBtn and unDoBtn, by contrast, must be MaterialCardView.
      CardView navigationCard = ViewBindings.findChildViewById(rootView, id);
      if (navigationCard == null) {
        break missingId;
      }

      id = R.id.optimizationEtaText;
      AppCompatTextView optimizationEtaText = ViewBindings.findChildViewById(rootView, id);
      if (optimizationEtaText == null) {
        break missingId;
      }

      // optimizationIcon, optimizationTimeText, optimizeWithStatus, sodiqjon and successField use
      // the same id names as ActiveRouteAddBinding's fields. Here they are searched under this
      // footer's root, independently of that binding.
      id = R.id.optimizationIcon;
      ImageView optimizationIcon = ViewBindings.findChildViewById(rootView, id);
      if (optimizationIcon == null) {
        break missingId;
      }

      id = R.id.optimizationTimeDifference;
      TextView optimizationTimeDifference = ViewBindings.findChildViewById(rootView, id);
      if (optimizationTimeDifference == null) {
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

      // Reached only after all 26 lookups succeeded. The root is passed twice, once as rootView
      // and again as addStartLocation, because both refer to the same view.
      return new ActiveRouteFooterBinding((ConstraintLayout) rootView, activeStop,
          addStartLocation, addressNameField, doneBtn, dotsLine, failureBtn, homeIcon, homeIcon2,
          innerLinear, menuBtn, navigationBtn, navigationCard, optimizationEtaText, optimizationIcon,
          optimizationTimeDifference, optimizationTimeText, optimizeWithStatus, optimizeWithoutStatus,
          outerLinear, sodiqjon, startLocationText, successField, textAddress, textCountry,
          unDoBtn, verticalLine, verticalWhiteLine);
    }
    // Turns the id left by the break into a readable name. For example, a layout without unDoBtn
    // yields a message ending in id/unDoBtn. Callers that want to handle a missing view must catch
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
