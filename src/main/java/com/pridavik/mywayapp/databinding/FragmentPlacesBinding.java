/*
 * Gives typed access to the three named views of the fragment_places layout: an empty-state field,
 * a Guideline and the saved-places RecyclerView. The static inflate and bind overloads create or
 * attach the binding. The short forms pass DataBindingUtil's default component to the longer
 * forms, which call the data binding library with R.layout.fragment_places and cast its result to
 * this type.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavik.mywayapp.R;

/**
 * Abstract, so instances come from the library through inflateInternal or bind, and each field is
 * set once by a subclass constructor.
 */
public abstract class FragmentPlacesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyField;

  @NonNull
  public final Guideline guidLine;

  @NonNull
  public final RecyclerView savedPlaceRecyclerView;

  /**
   * The views must arrive in this order. The library's subclass supplies them and the count of
   * observed fields.
   */
  protected FragmentPlacesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyField, Guideline guidLine, RecyclerView savedPlaceRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyField = emptyField;
    this.guidLine = guidLine;
    this.savedPlaceRecyclerView = savedPlaceRecyclerView;
  }

  @NonNull
  public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. With attachToRoot true, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_places, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it.
    return ViewDataBinding.<FragmentPlacesBinding>inflateInternal(inflater, R.layout.fragment_places, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_places, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated layout detached.
    return ViewDataBinding.<FragmentPlacesBinding>inflateInternal(inflater, R.layout.fragment_places, null, false, component);
  }

  public static FragmentPlacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPlacesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_places layout, and the library's binding
    // is cast to this type.
    return (FragmentPlacesBinding)bind(component, view, R.layout.fragment_places);
  }
}
