/*
 * Binds the contact_item layout. inflate builds the tree from R.layout.contact_item, and bind
 * looks up seven child views by ID, then wraps them with the root ConstraintLayout. The seven
 * include both contact and contact2, and both contactNumberText and contactNumberText2, each pair
 * with different view types. Each of these is required on its own, so an instance is built only
 * when every one is present, and its fields stay fixed after construction.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pridavik.mywayapp.R;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contact;

  @NonNull
  public final TextInputLayout contact2;

  @NonNull
  public final ImageView contactIcon;

  /**
   * Typed as the base EditText, while contactNumberText2 is the TextInputEditText subclass. Each
   * ID must carry a view of its declared class, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText contactNumberText;

  @NonNull
  public final TextInputEditText contactNumberText2;

  @NonNull
  public final ImageView itemMenu;

  @NonNull
  public final ImageButton plusButton;

  /**
   * Private, so instances are created only by bind after all seven lookups have succeeded.
   */
  private ContactItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contact,
      @NonNull TextInputLayout contact2, @NonNull ImageView contactIcon,
      @NonNull EditText contactNumberText, @NonNull TextInputEditText contactNumberText2,
      @NonNull ImageView itemMenu, @NonNull ImageButton plusButton) {
    this.rootView = rootView;
    this.contact = contact;
    this.contact2 = contact2;
    this.contactIcon = contactIcon;
    this.contactNumberText = contactNumberText;
    this.contactNumberText2 = contactNumberText2;
    this.itemMenu = itemMenu;
    this.plusButton = plusButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated root is what bind receives. When attachToParent
    // is true, the root is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView, so this ID must belong to a descendant, not to
      // the root. id is set first so a failed lookup leaves the failing ID behind.
      id = R.id.contact;
      LinearLayout contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contact2;
      TextInputLayout contact2 = ViewBindings.findChildViewById(rootView, id);
      if (contact2 == null) {
        break missingId;
      }

      id = R.id.contactIcon;
      ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contactNumberText;
      EditText contactNumberText = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberText == null) {
        break missingId;
      }

      id = R.id.contactNumberText2;
      TextInputEditText contactNumberText2 = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberText2 == null) {
        break missingId;
      }

      id = R.id.itemMenu;
      ImageView itemMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemMenu == null) {
        break missingId;
      }

      id = R.id.plusButton;
      ImageButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups succeed. A root of another type
      // throws ClassCastException here.
      return new ContactItemBinding((ConstraintLayout) rootView, contact, contact2, contactIcon,
          contactNumberText, contactNumberText2, itemMenu, plusButton);
    }
    // If only plusButton is missing, the six earlier lookups succeed and the message ends with
    // :id/plusButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
