/*
 * Declares the export sheet's seven views as public final fields and provides the static entry
 * points for getting a binding. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload. That overload hands
 * the layout ID to ViewDataBinding, which inflates or binds the view and builds the concrete
 * subclass. The protected constructor sets the fields once, so callers read views from them
 * instead of calling findViewById.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

/** Binding for R.layout.fragment_export. */
public abstract class FragmentExportBinding extends ViewDataBinding {
  @NonNull
  public final TextView csv;

  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final TextView gpx;

  @NonNull
  public final TextView manifestField;

  @NonNull
  public final TextView pdf;

  @NonNull
  public final TextView shareRouteCopyField;

  @NonNull
  public final TextView xls;

  /**
   * _localFieldCount is the number of observed local fields; FragmentExportBindingImpl passes 0.
   */
  protected FragmentExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView csv, ImageView dismissBtn, TextView gpx, TextView manifestField, TextView pdf,
      TextView shareRouteCopyField, TextView xls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csv = csv;
    this.dismissBtn = dismissBtn;
    this.gpx = gpx;
    this.manifestField = manifestField;
    this.pdf = pdf;
    this.shareRouteCopyField = shareRouteCopyField;
    this.xls = xls;
  }

  @NonNull
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent still supplies layout params for the root; with true the
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExportBinding>inflateInternal(inflater, R.layout.fragment_export, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up inflating with no parent, so the root gets no layout params from one until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExportBinding>inflateInternal(inflater, R.layout.fragment_export, null, false, component);
  }

  public static FragmentExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to build for this view; the result is cast
    // back to this type.
    return (FragmentExportBinding)bind(component, view, R.layout.fragment_export);
  }
}
