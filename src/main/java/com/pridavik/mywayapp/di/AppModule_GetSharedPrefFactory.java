/*
 * Provides SharedPref by asking its provider for a Context on each get and passing it to
 * AppModule's getSharedPref, and a null result from the module is rejected with an exception.
 */
package com.pridavik.mywayapp.di;

import android.content.Context;

import com.pridavik.mywayapp.utils.SharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetSharedPrefFactory implements Factory<SharedPref> {
  private final Provider<Context> contextProvider;

  public AppModule_GetSharedPrefFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPref get() {
    // The context is fetched on each call, not when the factory is constructed.
    return getSharedPref(contextProvider.get());
  }

  public static AppModule_GetSharedPrefFactory create(Provider<Context> contextProvider) {
    return new AppModule_GetSharedPrefFactory(contextProvider);
  }

  public static SharedPref getSharedPref(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getSharedPref(context));
  }
}
