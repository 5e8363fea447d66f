/*
 * Binds the contact_static_item layout to its root ConstraintLayout and two ImageView children.
 * inflate builds the tree from R.layout.contact_static_item, and bind finds both images by ID. If
 * either is absent, bind throws a NullPointerException naming the first one missing.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class ContactStaticItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView personContact;

  private ContactStaticItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull ImageView personContact) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.personContact = personContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactStaticItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactStaticItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters for the root, and the separate addView does the
    // attaching. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_static_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactStaticItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // arrowIcon is checked first, so when both images are missing only arrowIcon appears in the
      // message.
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.personContact;
      ImageView personContact = ViewBindings.findChildViewById(rootView, id);
      if (personContact == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after both lookups succeed, so a wrong root type is
      // reported only when both IDs are present.
      return new ContactStaticItemBinding((ConstraintLayout) rootView, arrowIcon, personContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
