/*
 * Supplies SharedPref objects to Dagger by taking an Android Context from the held provider and
 * passing it to the SharedPref constructor through newInstance.
 */
package com.pridavik.mywayapp.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPref_Factory implements Factory<SharedPref> {
  private final Provider<Context> contextProvider;

  public SharedPref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPref get() {
    // A new SharedPref is built on each call.
    return newInstance(contextProvider.get());
  }

  public static SharedPref_Factory create(Provider<Context> contextProvider) {
    return new SharedPref_Factory(contextProvider);
  }

  public static SharedPref newInstance(Context context) {
    return new SharedPref(context);
  }
}
