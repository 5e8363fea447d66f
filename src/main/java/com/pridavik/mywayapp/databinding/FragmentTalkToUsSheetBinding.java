/*
 * Exposes the single WebView of the talk-to-us sheet layout and builds instances either by
 * inflating that layout or by binding a view that is already inflated. Every inflate and bind
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the deprecated overload that takes one. That overload hands the layout id to ViewDataBinding,
 * which creates the concrete subclass.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

/** Binding for R.layout.fragment_talk_to_us_sheet. */
public abstract class FragmentTalkToUsSheetBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the concrete subclass found under R.id.webView.
   */
  @NonNull
  public final WebView webView;

  protected FragmentTalkToUsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentTalkToUsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTalkToUsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot through lets the caller choose whether the inflated tree is added to
    // root right away.
    return ViewDataBinding.<FragmentTalkToUsSheetBinding>inflateInternal(inflater, R.layout.fragment_talk_to_us_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTalkToUsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTalkToUsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the layout is inflated detached, so the caller must add the root view
    // somewhere itself.
    return ViewDataBinding.<FragmentTalkToUsSheetBinding>inflateInternal(inflater, R.layout.fragment_talk_to_us_sheet, null, false, component);
  }

  public static FragmentTalkToUsSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTalkToUsSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_talk_to_us_sheet.
    return (FragmentTalkToUsSheetBinding)bind(component, view, R.layout.fragment_talk_to_us_sheet);
  }
}
