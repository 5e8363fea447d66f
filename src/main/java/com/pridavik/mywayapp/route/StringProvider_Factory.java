/*
 * A Dagger factory whose get() builds a new StringProvider from the provider's current Context on
 * every call, holding no instance.
 */
package com.pridavik.mywayapp.route;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringProvider_Factory implements Factory<StringProvider> {
  private final Provider<Context> contextProvider;

  public StringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static StringProvider_Factory create(Provider<Context> contextProvider) {
    return new StringProvider_Factory(contextProvider);
  }

  /**
   * This builds directly from a Context, without going through a Provider.
   */
  public static StringProvider newInstance(Context context) {
    return new StringProvider(context);
  }
}
