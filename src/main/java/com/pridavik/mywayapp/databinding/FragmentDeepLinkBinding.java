/*
 * Gives typed access to the thirteen views of the fragment_deep_link layout. These include
 * deeplinklayout as the root, cancel and done controls, error, loading and success sections, a map
 * card, texts, a progress bar, a recycler list and a toolbar. Static inflate methods build a new
 * view tree and static bind methods attach to an existing one; both go through ViewDataBinding and
 * return this type. A subclass passes the looked-up views to the protected constructor, which
 * stores them once in final fields. Each field therefore points at the same view for the whole
 * life of the binding.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.pridavik.mywayapp.R;

public abstract class FragmentDeepLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ConstraintLayout deeplinklayout;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final LinearLayout doneBtnField;

  @NonNull
  public final LinearLayout errorTextField;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final MaterialCardView mapDeeplink;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sharedRouteText;

  @NonNull
  public final LinearLayout success;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then keeps each view
   * that is already cast. The order of the view parameters must match the order the subclass
   * passes them. The four LinearLayout and two ConstraintLayout parameters share types, so a
   * swapped argument would compile and bind the wrong view without any error.
   */
  protected FragmentDeepLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, ConstraintLayout deeplinklayout, Button doneBtn,
      LinearLayout doneBtnField, LinearLayout errorTextField, LinearLayout loading,
      MaterialCardView mapDeeplink, TextView name, ProgressBar progressBar,
      RecyclerView recyclerView, TextView sharedRouteText, LinearLayout success,
      ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.deeplinklayout = deeplinklayout;
    this.doneBtn = doneBtn;
    this.doneBtnField = doneBtnField;
    this.errorTextField = errorTextField;
    this.loading = loading;
    this.mapDeeplink = mapDeeplink;
    this.name = name;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sharedRouteText = sharedRouteText;
    this.success = success;
    this.toolbar = toolbar;
  }

  /**
   * Inflates fragment_deep_link with the app-wide default component. When attachToRoot is false,
   * the optional parent only supplies layout params, and the tree is not added to it.
   */
  @NonNull
  public static FragmentDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeepLinkBinding>inflateInternal(inflater, R.layout.fragment_deep_link, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until the caller adds it to one.
   */
  @NonNull
  public static FragmentDeepLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeepLinkBinding>inflateInternal(inflater, R.layout.fragment_deep_link, null, false, component);
  }

  /**
   * Wraps a view that already holds the inflated fragment_deep_link tree instead of inflating a
   * new one, using the default component.
   */
  public static FragmentDeepLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding for the view against the fragment_deep_link layout id and casts the
   * result to this type.
   */
  @Deprecated
  public static FragmentDeepLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeepLinkBinding)bind(component, view, R.layout.fragment_deep_link);
  }
}
