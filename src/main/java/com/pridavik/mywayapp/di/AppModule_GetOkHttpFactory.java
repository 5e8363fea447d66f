/*
 * Builds an OkHttpClient from an Android Context through AppModule.getOkHttp. This client is the
 * type that the ArcGisApi, HereLookUpApi and OptimizationApi factories take, and a null from the
 * module raises an exception.
 */
package com.pridavik.mywayapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_GetOkHttpFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public AppModule_GetOkHttpFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return getOkHttp(contextProvider.get());
  }

  public static AppModule_GetOkHttpFactory create(Provider<Context> contextProvider) {
    return new AppModule_GetOkHttpFactory(contextProvider);
  }

  public static OkHttpClient getOkHttp(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getOkHttp(context));
  }
}
