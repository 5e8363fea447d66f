/*
 * Holds typed references to the fourteen child views of the saved_place_item layout and its
 * ConstraintLayout root, so callers read fields instead of searching by id. Either inflate
 * overload inflates the layout and hands the root to bind. Calling bind directly on an already
 * inflated view takes the same path. bind looks up every child and builds the instance through the
 * private constructor. Every field is set once and never changes. bind throws instead of returning
 * a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class SavedPlaceItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLine;

  @NonNull
  public final TextView addressLine1;

  @NonNull
  public final TextView addressLine2;

  @NonNull
  public final LinearLayout earliestTimeFields;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final ImageView personContact;

  @NonNull
  public final ImageView selectField;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final TextView textContact;

  @NonNull
  public final TextView textEarliest;

  @NonNull
  public final TextView textLatest;

  @NonNull
  public final TextView textNotes;

  private SavedPlaceItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressLine,
      @NonNull TextView addressLine1, @NonNull TextView addressLine2,
      @NonNull LinearLayout earliestTimeFields, @NonNull TextView line,
      @NonNull LinearLayout linear, @NonNull LinearLayout linear3, @NonNull ImageView personContact,
      @NonNull ImageView selectField, @NonNull TextView serviceTime, @NonNull TextView textContact,
      @NonNull TextView textEarliest, @NonNull TextView textLatest, @NonNull TextView textNotes) {
    this.rootView = rootView;
    this.addressLine = addressLine;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.earliestTimeFields = earliestTimeFields;
    this.line = line;
    this.linear = linear;
    this.linear3 = linear3;
    this.personContact = personContact;
    this.selectField = selectField;
    this.serviceTime = serviceTime;
    this.textContact = textContact;
    this.textEarliest = textEarliest;
    this.textLatest = textLatest;
    this.textNotes = textNotes;
  }

  /**
   * Returns the same root instance on each call, the view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until a caller adds it.
   */
  @NonNull
  public static SavedPlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A given parent then only supplies layout params,
    // and the returned view is the layout's own root rather than the parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.saved_place_item, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedPlaceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this block past the constructor call, with id still holding
    // the id that was not found. For example, if textEarliest is absent, the eleven earlier
    // lookups succeed, the later ones never run, and the message names textEarliest.
    missingId: {
      id = R.id.addressLine;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none carries the id.
      TextView addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.addressLine1;
      TextView addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.addressLine2;
      TextView addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.earliestTimeFields;
      LinearLayout earliestTimeFields = ViewBindings.findChildViewById(rootView, id);
      if (earliestTimeFields == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.personContact;
      ImageView personContact = ViewBindings.findChildViewById(rootView, id);
      if (personContact == null) {
        break missingId;
      }

      id = R.id.selectField;
      ImageView selectField = ViewBindings.findChildViewById(rootView, id);
      if (selectField == null) {
        break missingId;
      }

      id = R.id.serviceTime;
      TextView serviceTime = ViewBindings.findChildViewById(rootView, id);
      if (serviceTime == null) {
        break missingId;
      }

      id = R.id.textContact;
      TextView textContact = ViewBindings.findChildViewById(rootView, id);
      if (textContact == null) {
        break missingId;
      }

      id = R.id.textEarliest;
      TextView textEarliest = ViewBindings.findChildViewById(rootView, id);
      if (textEarliest == null) {
        break missingId;
      }

      id = R.id.textLatest;
      TextView textLatest = ViewBindings.findChildViewById(rootView, id);
      if (textLatest == null) {
        break missingId;
      }

      id = R.id.textNotes;
      TextView textNotes = ViewBindings.findChildViewById(rootView, id);
      if (textNotes == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast still throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new SavedPlaceItemBinding((ConstraintLayout) rootView, addressLine, addressLine1,
          addressLine2, earliestTimeFields, line, linear, linear3, personContact, selectField,
          serviceTime, textContact, textEarliest, textLatest, textNotes);
    }
    // Turns the numeric id back into its resource name, such as com.pridavik.mywayapp:id/textNotes,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here at bind time as a NullPointerException, not later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
