/*
 * Typed handle on the fragment_contact_sheet layout: it exposes eleven views plus a bindable
 * ContactViewModel slot. The views are the toolbar, search bar, search field, back and delete
 * buttons, done button, empty-state field, divider view, guideline, contact list and root
 * container. Static inflate overloads route through ViewDataBinding.inflateInternal and bind
 * overloads through ViewDataBinding.bind, all keyed to R.layout.fragment_contact_sheet, and the
 * result is cast to this type. Setting the view model is abstract, so dirty marking and rebinding
 * belong to the subclass.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavik.mywayapp.R;
import com.pridavik.mywayapp.savedPlace.contact.ContactViewModel;

public abstract class FragmentContactSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final ImageButton deleteButton;

  /**
   * In FragmentContactSheetBindingImpl a click on this button calls ContactViewModel.onClickDone,
   * and its text color follows doneButtonTextColorRes.
   */
  @NonNull
  public final Button doneBtn;

  /**
   * FragmentContactSheetBindingImpl drives its visibility from the view model's
   * isEmptyFieldVisible flow.
   */
  @NonNull
  public final LinearLayout emptyField;

  @NonNull
  public final Guideline guidLine;

  /**
   * Held only as a plain View, so callers needing a more specific type must cast.
   */
  @NonNull
  public final View linear;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final EditText searchView;

  /**
   * FragmentContactSheetBindingImpl fills this from slot 0, which is the layout's root.
   */
  @NonNull
  public final ConstraintLayout stopDetails;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Null until a view model is set. FragmentContactSheetBindingImpl reads it both during binding
   * passes and when the done button is clicked.
   */
  @Bindable
  protected ContactViewModel mContactViewModel;

  protected FragmentContactSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, RecyclerView contactRecyclerView, ImageButton deleteButton,
      Button doneBtn, LinearLayout emptyField, Guideline guidLine, View linear,
      ConstraintLayout searchBar, EditText searchView, ConstraintLayout stopDetails,
      ConstraintLayout toolbar) {
    // FragmentContactSheetBindingImpl passes 3 here, one slot per observed view-model property.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contactRecyclerView = contactRecyclerView;
    this.deleteButton = deleteButton;
    this.doneBtn = doneBtn;
    this.emptyField = emptyField;
    this.guidLine = guidLine;
    this.linear = linear;
    this.searchBar = searchBar;
    this.searchView = searchView;
    this.stopDetails = stopDetails;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the subclass can mark the view model dirty and request a rebind when it changes.
   */
  public abstract void setContactViewModel(@Nullable ContactViewModel contactViewModel);

  @Nullable
  public ContactViewModel getContactViewModel() {
    // Returns whatever was last stored, possibly null.
    return mContactViewModel;
  }

  @NonNull
  public static FragmentContactSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set the default binding component if needed.
   */
  @NonNull
  @Deprecated
  public static FragmentContactSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated sheet.
    return ViewDataBinding.<FragmentContactSheetBinding>inflateInternal(inflater, R.layout.fragment_contact_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set the default binding component if needed.
   */
  @NonNull
  @Deprecated
  public static FragmentContactSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the sheet's root stays detached.
    return ViewDataBinding.<FragmentContactSheetBinding>inflateInternal(inflater, R.layout.fragment_contact_sheet, null, false, component);
  }

  public static FragmentContactSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set the default binding component if needed.
   */
  @Deprecated
  public static FragmentContactSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a fragment_contact_sheet layout.
    return (FragmentContactSheetBinding)bind(component, view, R.layout.fragment_contact_sheet);
  }
}
