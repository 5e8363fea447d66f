/*
 * Gives typed access to the seven views of the fragment_edit_address layout: a back button, a
 * search text inside its own container, a divider view, a tab layout and a view pager. It also
 * exposes a ConstraintLayout named editAddressFragment. Static inflate methods build the tree and
 * static bind methods attach to an existing one, both through ViewDataBinding. The protected
 * constructor stores the views that a subclass hands it in final fields.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pridavik.mywayapp.R;

public abstract class FragmentEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout editAddressFragment;

  @NonNull
  public final View line;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final ConstraintLayout searchViewEdit;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores each view.
   * The two ConstraintLayout parameters share a type, so swapping them in the caller would compile
   * and mix up the containers.
   */
  protected FragmentEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ConstraintLayout editAddressFragment, View line, EditText searchView,
      ConstraintLayout searchViewEdit, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.editAddressFragment = editAddressFragment;
    this.line = line;
    this.searchView = searchView;
    this.searchViewEdit = searchViewEdit;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Inflates fragment_edit_address with the default component. The tree is added to the optional
   * parent only when attachToRoot is true; otherwise the parent only supplies layout params.
   */
  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditAddressBinding>inflateInternal(inflater, R.layout.fragment_edit_address, root, attachToRoot, component);
  }

  /**
   * Inflates detached and with no parent, so the root has no parent layout params until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditAddressBinding>inflateInternal(inflater, R.layout.fragment_edit_address, null, false, component);
  }

  /**
   * Attaches to a view that already holds this layout's tree, using the default component.
   */
  public static FragmentEditAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding against the fragment_edit_address layout id and casts it to this type.
   */
  @Deprecated
  public static FragmentEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditAddressBinding)bind(component, view, R.layout.fragment_edit_address);
  }
}
