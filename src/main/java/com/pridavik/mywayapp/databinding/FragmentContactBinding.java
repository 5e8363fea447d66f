/*
 * Gives typed access to the fragment_contact layout through a RecyclerView field and a bindable
 * ContactViewModel slot. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_contact. Storing
 * the view model is left to subclasses such as FragmentContactBindingImpl.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavik.mywayapp.R;
import com.pridavik.mywayapp.savedPlace.contact.ContactViewModel;

public abstract class FragmentContactBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contactRecyclerView;

  @Bindable
  protected ContactViewModel mContactViewModel;

  protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contactRecyclerView) {
    // _localFieldCount tells the base class how many observable slots to track. The RecyclerView
    // reference is final, so it never changes for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactRecyclerView = contactRecyclerView;
  }

  /**
   * Each subclass decides whether setting the model also marks the layout dirty and notifies
   * observers.
   */
  public abstract void setContactViewModel(@Nullable ContactViewModel contactViewModel);

  @Nullable
  public ContactViewModel getContactViewModel() {
    return mContactViewModel;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered with DataBindingUtil.setDefaultComponent, which may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set the default binding component if needed.
   */
  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set the default binding component if needed.
   */
  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the returned root has no parent layout parameters until someone adds it
    // to a container.
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, null, false, component);
  }

  public static FragmentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set the default binding component if needed.
   */
  @Deprecated
  public static FragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_contact layout.
    return (FragmentContactBinding)bind(component, view, R.layout.fragment_contact);
  }
}
