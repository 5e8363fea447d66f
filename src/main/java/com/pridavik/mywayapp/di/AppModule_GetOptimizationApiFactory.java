/*
 * Builds OptimizationApi by handing an OkHttpClient from clientProvider to
 * AppModule.getOptimizationApi on each get call. The resulting API is the input that the export
 * and access-token factories take, and the static helper throws if the module returns null.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.data.api.OptimizationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_GetOptimizationApiFactory implements Factory<OptimizationApi> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_GetOptimizationApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public OptimizationApi get() {
    return getOptimizationApi(clientProvider.get());
  }

  public static AppModule_GetOptimizationApiFactory create(Provider<OkHttpClient> clientProvider) {
    return new AppModule_GetOptimizationApiFactory(clientProvider);
  }

  public static OptimizationApi getOptimizationApi(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getOptimizationApi(client));
  }
}
