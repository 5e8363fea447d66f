/*
 * Exposes typed references to the sixteen id-bearing views of fragment_pager_list and provides
 * static factories to inflate or bind that layout. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_pager_list. When the caller gives
 * no component, DataBindingUtil's default is used. Fields are final and set once by the
 * constructor from views a subclass has already resolved, so code may keep them for the binding's
 * lifetime.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavik.mywayapp.R;

/**
 * Abstract: the binding lifecycle methods are supplied by FragmentPagerListBindingImpl.
 */
public abstract class FragmentPagerListBinding extends ViewDataBinding {
  @NonNull
  public final Button addPlacesBtn;

  @NonNull
  public final ConstraintLayout addressListFields;

  @NonNull
  public final RecyclerView addressListRecycler;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageButton copyBtn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout errorField;

  /**
   * A Guideline only positions other ConstraintLayout children and draws nothing; it has a field
   * only because it carries an id.
   */
  @NonNull
  public final Guideline guidline;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressField;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final ConstraintLayout selectField;

  @NonNull
  public final TextView selectedCountTV;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout textField;

  /**
   * Parameters are in alphabetical field order, not layout order. FragmentPagerListBindingImpl
   * must pass its array slots in this same order, or views end up in the wrong fields, failing
   * with ClassCastException where the types differ.
   */
  protected FragmentPagerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addPlacesBtn, ConstraintLayout addressListFields, RecyclerView addressListRecycler,
      TextView cancel, ImageButton copyBtn, EditText editText, LinearLayout errorField,
      Guideline guidline, ProgressBar progress, LinearLayout progressField, Button searchBtn,
      TextView selectAll, ConstraintLayout selectField, TextView selectedCountTV, TextView text,
      ConstraintLayout textField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlacesBtn = addPlacesBtn;
    this.addressListFields = addressListFields;
    this.addressListRecycler = addressListRecycler;
    this.cancel = cancel;
    this.copyBtn = copyBtn;
    this.editText = editText;
    this.errorField = errorField;
    this.guidline = guidline;
    this.progress = progress;
    this.progressField = progressField;
    this.searchBtn = searchBtn;
    this.selectAll = selectAll;
    this.selectField = selectField;
    this.selectedCountTV = selectedCountTV;
    this.text = text;
    this.textField = textField;
  }

  @NonNull
  public static FragmentPagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers without a custom one can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the inflated layout to root only when attachToRoot is true; the
    // result type depends on the runtime mapping this layout id to a subclass.
    return ViewDataBinding.<FragmentPagerListBinding>inflateInternal(inflater, R.layout.fragment_pager_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment and layout params to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach return a detached root view.
    return ViewDataBinding.<FragmentPagerListBinding>inflateInternal(inflater, R.layout.fragment_pager_list, null, false, component);
  }

  public static FragmentPagerListBinding bind(@NonNull View view) {
    // view should be the root of a fragment_pager_list inflation, because the lookup below is
    // keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPagerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic ViewDataBinding that the inherited bind returns.
    return (FragmentPagerListBinding)bind(component, view, R.layout.fragment_pager_list);
  }
}
