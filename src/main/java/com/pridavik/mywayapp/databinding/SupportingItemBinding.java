/*
 * Holds typed references to the views of the supporting_item layout so callers avoid repeated
 * lookups. Both inflate overloads build the view tree from R.layout.supporting_item and hand its
 * root to bind. bind looks up each required child by ID, checks that it is present and passes all
 * of them to the private constructor. Every view field is final, so a binding stays tied to the
 * one view tree it was created from. A layout lacking any required ID makes bind throw a
 * NullPointerException naming that ID instead of returning a partial binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ghedeon.dottedlineview.DottedLineView;
import com.pridavik.mywayapp.R;

public final class SupportingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout as rootView: bind casts the root itself rather than searching for a
   * child, so this field and getRoot() return one object.
   */
  @NonNull
  public final ConstraintLayout ProstaTest;

  @NonNull
  public final DottedLineView dotsLine1;

  @NonNull
  public final DottedLineView dotsLine2;

  @NonNull
  public final LinearLayout innerLinear;

  @NonNull
  public final TextView optimizationEtaText;

  @NonNull
  public final TextView optimizationServiceTime;

  @NonNull
  public final TextView optimizationTimeDifference;

  /**
   * Typed as AppCompatTextView, unlike the plain TextView fields, so the view under this ID must
   * be that class or a subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView optimizationTimeText;

  @NonNull
  public final LinearLayout optimizeWithStatus;

  @NonNull
  public final LinearLayout optimizeWithoutStatus;

  @NonNull
  public final LinearLayout outerLinear;

  @NonNull
  public final LinearLayout sodiqjon;

  @NonNull
  public final ImageView stopNumber;

  @NonNull
  public final LinearLayout successField;

  @NonNull
  public final TextView textStopName;

  /**
   * verticalLine1 and verticalLine2 are typed as plain View, so any view class under these IDs
   * binds.
   */
  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  private SupportingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ProstaTest, @NonNull DottedLineView dotsLine1,
      @NonNull DottedLineView dotsLine2, @NonNull LinearLayout innerLinear,
      @NonNull TextView optimizationEtaText, @NonNull TextView optimizationServiceTime,
      @NonNull TextView optimizationTimeDifference, @NonNull AppCompatTextView optimizationTimeText,
      @NonNull LinearLayout optimizeWithStatus, @NonNull LinearLayout optimizeWithoutStatus,
      @NonNull LinearLayout outerLinear, @NonNull LinearLayout sodiqjon,
      @NonNull ImageView stopNumber, @NonNull LinearLayout successField,
      @NonNull TextView textStopName, @NonNull View verticalLine1, @NonNull View verticalLine2) {
    this.rootView = rootView;
    this.ProstaTest = ProstaTest;
    this.dotsLine1 = dotsLine1;
    this.dotsLine2 = dotsLine2;
    this.innerLinear = innerLinear;
    this.optimizationEtaText = optimizationEtaText;
    this.optimizationServiceTime = optimizationServiceTime;
    this.optimizationTimeDifference = optimizationTimeDifference;
    this.optimizationTimeText = optimizationTimeText;
    this.optimizeWithStatus = optimizeWithStatus;
    this.optimizeWithoutStatus = optimizeWithoutStatus;
    this.outerLinear = outerLinear;
    this.sodiqjon = sodiqjon;
    this.stopNumber = stopNumber;
    this.successField = successField;
    this.textStopName = textStopName;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the parent's type without adding the view. Attaching happens below only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.supporting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id holding the first absent view in this order.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // rather than the missing-view NullPointerException.
      ConstraintLayout ProstaTest = (ConstraintLayout) rootView;

      id = R.id.dotsLine1;
      // findChildViewById returns a generic type, so this assignment casts. A view of another
      // class under this ID throws ClassCastException here, while an absent one yields null.
      DottedLineView dotsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dotsLine1 == null) {
        break missingId;
      }

      id = R.id.dotsLine2;
      DottedLineView dotsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dotsLine2 == null) {
        break missingId;
      }

      id = R.id.innerLinear;
      LinearLayout innerLinear = ViewBindings.findChildViewById(rootView, id);
      if (innerLinear == null) {
        break missingId;
      }

      id = R.id.optimizationEtaText;
      TextView optimizationEtaText = ViewBindings.findChildViewById(rootView, id);
      if (optimizationEtaText == null) {
        break missingId;
      }

      id = R.id.optimizationServiceTime;
      TextView optimizationServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (optimizationServiceTime == null) {
        break missingId;
      }

      id = R.id.optimizationTimeDifference;
      TextView optimizationTimeDifference = ViewBindings.findChildViewById(rootView, id);
      if (optimizationTimeDifference == null) {
        break missingId;
      }

      id = R.id.optimizationTimeText;
      AppCompatTextView optimizationTimeText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.stopNumber;
      ImageView stopNumber = ViewBindings.findChildViewById(rootView, id);
      if (stopNumber == null) {
        break missingId;
      }

      id = R.id.successField;
      LinearLayout successField = ViewBindings.findChildViewById(rootView, id);
      if (successField == null) {
        break missingId;
      }

      id = R.id.textStopName;
      TextView textStopName = ViewBindings.findChildViewById(rootView, id);
      if (textStopName == null) {
        break missingId;
      }

      id = R.id.verticalLine1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.verticalLine2;
      View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so every @NonNull field of the
      // new binding is set.
      return new SupportingItemBinding((ConstraintLayout) rootView, ProstaTest, dotsLine1,
          dotsLine2, innerLinear, optimizationEtaText, optimizationServiceTime,
          optimizationTimeDifference, optimizationTimeText, optimizeWithStatus,
          optimizeWithoutStatus, outerLinear, sodiqjon, stopNumber, successField, textStopName,
          verticalLine1, verticalLine2);
    }
    // This yields a package:type/entry name, for example com.pridavik.mywayapp:id/dotsLine1, which
    // makes the message point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both textStopName and verticalLine1 were absent, textStopName is checked
    // first, so only its name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
