/*
 * Exposes the fragment_chat layout's WebView and an optional toolbar binding, with static inflate
 * and bind factories. The shorter overloads fill in DataBindingUtil's default component, and every
 * inflate path ends in ViewDataBinding.inflateInternal with R.layout.fragment_chat.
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

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final WebView chatWebView;

  /**
   * Nullable, unlike chatWebView, so callers must check it before use.
   */
  @Nullable
  public final SimpleToolbarBinding toolbar;

  /**
   * Callable only from a subclass; both references are stored once and are final afterwards.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView chatWebView, SimpleToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatWebView = chatWebView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; attachToRoot true also adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point for the overloads that take a parent.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the view is returned unattached.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base ViewDataBinding, looked up by the fragment_chat layout id, to this type.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
