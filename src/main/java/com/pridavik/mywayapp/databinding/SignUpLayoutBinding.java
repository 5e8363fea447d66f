/*
 * Gives typed access to the four EditText inputs and one TextView of the sign_up_layout form under
 * a ConstraintLayout root. The inflate overloads create the view tree and pass it to bind. bind
 * finds each child by id and returns a binding only when every one is present. The binding only
 * holds references; reading or checking the typed text happens wherever the fields are used.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class SignUpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText repeatPassword;

  @NonNull
  public final TextView signUpText;

  /**
   * Fields are final and assigned once, with no setters, so a binding stays tied to one view tree.
   */
  private SignUpLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText email,
      @NonNull EditText name, @NonNull EditText password, @NonNull EditText repeatPassword,
      @NonNull TextView signUpText) {
    this.rootView = rootView;
    this.email = email;
    this.name = name;
    this.password = password;
    this.repeatPassword = repeatPassword;
    this.signUpText = signUpText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sign_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // If password is missing, the block exits after email and name were found, id still equals
    // R.id.password, and the exception names it; repeatPassword and signUpText are not searched.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.repeatPassword;
      EditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.signUpText;
      TextView signUpText = ViewBindings.findChildViewById(rootView, id);
      if (signUpText == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; a root of another type throws
      // ClassCastException here.
      return new SignUpLayoutBinding((ConstraintLayout) rootView, email, name, password,
          repeatPassword, signUpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
