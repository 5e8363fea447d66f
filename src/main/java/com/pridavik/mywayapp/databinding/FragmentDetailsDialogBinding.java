/*
 * Gives typed access to the seven views of the fragment_details_dialog layout: detailsLayout as
 * the root, three text controls, an editable text, a done button and a plain divider view. Static
 * inflate and bind methods create the binding or attach it to an existing view tree through
 * ViewDataBinding. A subclass hands the looked-up views to the protected constructor, which keeps
 * them in final fields for the binding's lifetime.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public abstract class FragmentDetailsDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final EditText detailsText;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final View line;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores each view.
   * The three TextView parameters share a type, so their order must match the order the subclass
   * uses, or the views would be swapped without any error.
   */
  protected FragmentDetailsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clearBtn, TextView closeBtn,
      ConstraintLayout detailsLayout, EditText detailsText, TextView detailsTitle, Button doneBtn,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearBtn = clearBtn;
    this.closeBtn = closeBtn;
    this.detailsLayout = detailsLayout;
    this.detailsText = detailsText;
    this.detailsTitle = detailsTitle;
    this.doneBtn = doneBtn;
    this.line = line;
  }

  /**
   * Inflates fragment_details_dialog with the default component. The optional parent adds the tree
   * to itself only when attachToRoot is true; otherwise it only supplies layout params.
   */
  @NonNull
  public static FragmentDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsDialogBinding>inflateInternal(inflater, R.layout.fragment_details_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates detached and with no parent, so the root has no parent layout params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsDialogBinding>inflateInternal(inflater, R.layout.fragment_details_dialog, null, false, component);
  }

  /**
   * Attaches to a view that already holds this layout's tree, using the default component.
   */
  public static FragmentDetailsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding against the fragment_details_dialog layout id and casts it to this type.
   */
  @Deprecated
  public static FragmentDetailsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetailsDialogBinding)bind(component, view, R.layout.fragment_details_dialog);
  }
}
