/*
 * Gives typed access to the fragment_development layout. This layout is a column of rows: most
 * rows are a LinearLayout paired with a TextView, some rows are a LinearLayout alone, and there is
 * also a progress bar and a toolbar. The toolbar is held as a nested SimpleToolbarBinding rather
 * than a view. Static inflate and bind methods create the binding or attach it through
 * ViewDataBinding. A subclass passes the looked-up views to the protected constructor, which
 * stores them in final fields. The root view is not exposed as a field here.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public abstract class FragmentDevelopmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accessTokenField;

  @NonNull
  public final TextView accessTokenText;

  @NonNull
  public final LinearLayout authKeyField;

  @NonNull
  public final TextView authKeyText;

  @NonNull
  public final LinearLayout emailField;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout idField;

  @NonNull
  public final TextView idText;

  @NonNull
  public final LinearLayout isActiveField;

  @NonNull
  public final TextView isActiveText;

  @NonNull
  public final LinearLayout loginField;

  @NonNull
  public final LinearLayout logoutField;

  @NonNull
  public final LinearLayout nameField;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout resetAuthField;

  @NonNull
  public final LinearLayout signUpField;

  /**
   * Holds a nested binding, not a view, so the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final SimpleToolbarBinding toolbar;

  @NonNull
  public final LinearLayout userIdField;

  @NonNull
  public final TextView userIdText;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then stores each view
   * and the toolbar binding. Many parameters are LinearLayout or TextView, so the argument order
   * from the subclass must match exactly. Otherwise a row or its text would be swapped without any
   * error.
   */
  protected FragmentDevelopmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accessTokenField, TextView accessTokenText, LinearLayout authKeyField,
      TextView authKeyText, LinearLayout emailField, TextView emailText, LinearLayout idField,
      TextView idText, LinearLayout isActiveField, TextView isActiveText, LinearLayout loginField,
      LinearLayout logoutField, LinearLayout nameField, TextView nameText, ProgressBar progressBar,
      LinearLayout resetAuthField, LinearLayout signUpField, SimpleToolbarBinding toolbar,
      LinearLayout userIdField, TextView userIdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessTokenField = accessTokenField;
    this.accessTokenText = accessTokenText;
    this.authKeyField = authKeyField;
    this.authKeyText = authKeyText;
    this.emailField = emailField;
    this.emailText = emailText;
    this.idField = idField;
    this.idText = idText;
    this.isActiveField = isActiveField;
    this.isActiveText = isActiveText;
    this.loginField = loginField;
    this.logoutField = logoutField;
    this.nameField = nameField;
    this.nameText = nameText;
    this.progressBar = progressBar;
    this.resetAuthField = resetAuthField;
    this.signUpField = signUpField;
    this.toolbar = toolbar;
    this.userIdField = userIdField;
    this.userIdText = userIdText;
  }

  /**
   * Inflates fragment_development with the default component. attachToRoot decides whether the
   * tree is added to the parent or only takes layout params from it.
   */
  @NonNull
  public static FragmentDevelopmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevelopmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevelopmentBinding>inflateInternal(inflater, R.layout.fragment_development, root, attachToRoot, component);
  }

  /**
   * Inflates detached and with no parent, so the root has no parent layout params yet.
   */
  @NonNull
  public static FragmentDevelopmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevelopmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDevelopmentBinding>inflateInternal(inflater, R.layout.fragment_development, null, false, component);
  }

  /**
   * Attaches to a view that already holds this layout's tree, using the default component.
   */
  public static FragmentDevelopmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding against the fragment_development layout id and casts it to this type.
   */
  @Deprecated
  public static FragmentDevelopmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDevelopmentBinding)bind(component, view, R.layout.fragment_development);
  }
}
