/*
 * Binds the phone_contact_item layout to typed fields: a ConstraintLayout root holding three
 * TextViews, two ImageViews, a LinearLayout and a nested ConstraintLayout. inflate always inflates
 * detached, attaches the view to the parent only when asked, then passes the layout root to bind.
 * bind resolves the seven children by id in declaration order and constructs the binding through
 * the private constructor. If it cannot resolve an id, it throws a NullPointerException naming the
 * first one it missed.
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

public final class PhoneContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final ImageView editField;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ConstraintLayout linear2;

  @NonNull
  public final TextView savedAddress;

  @NonNull
  public final ImageView selectField;

  @NonNull
  public final TextView systemAddress;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private PhoneContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactName, @NonNull ImageView editField, @NonNull LinearLayout linear,
      @NonNull ConstraintLayout linear2, @NonNull TextView savedAddress,
      @NonNull ImageView selectField, @NonNull TextView systemAddress) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.editField = editField;
    this.linear = linear;
    this.linear2 = linear2;
    this.savedAddress = savedAddress;
    this.selectField = selectField;
    this.systemAddress = systemAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout params from the layout, and
    // the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. With true, LayoutInflater would
    // return parent, and bind would then search the parent instead of the item root.
    View root = inflater.inflate(R.layout.phone_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneContactItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.contactName;
      // findChildViewById searches beneath rootView, so the root's own id is never matched by
      // these lookups.
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.editField;
      ImageView editField = ViewBindings.findChildViewById(rootView, id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear2;
      ConstraintLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.savedAddress;
      TextView savedAddress = ViewBindings.findChildViewById(rootView, id);
      if (savedAddress == null) {
        break missingId;
      }

      id = R.id.selectField;
      ImageView selectField = ViewBindings.findChildViewById(rootView, id);
      if (selectField == null) {
        break missingId;
      }

      id = R.id.systemAddress;
      TextView systemAddress = ViewBindings.findChildViewById(rootView, id);
      if (systemAddress == null) {
        break missingId;
      }

      // rootView is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new PhoneContactItemBinding((ConstraintLayout) rootView, contactName, editField,
          linear, linear2, savedAddress, selectField, systemAddress);
    }
    // id holds the lookup that just failed, giving a message such as "Missing required view with
    // ID: com.pridavik.mywayapp:id/savedAddress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
