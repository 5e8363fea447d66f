/*
 * Supplies the regeocode ServiceApiLocation to the dependency graph: on every get it takes an
 * OkHttpClient from its provider and passes it to AppModule's getRegeocodeApi.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.geocoding.Here.ServiceApiLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_GetRegeocodeApiFactory implements Factory<ServiceApiLocation> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_GetRegeocodeApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ServiceApiLocation get() {
    return getRegeocodeApi(clientProvider.get());
  }

  public static AppModule_GetRegeocodeApiFactory create(Provider<OkHttpClient> clientProvider) {
    return new AppModule_GetRegeocodeApiFactory(clientProvider);
  }

  public static ServiceApiLocation getRegeocodeApi(OkHttpClient client) {
    // checkNotNullFromProvides throws if AppModule returns null, so a null is never injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getRegeocodeApi(client));
  }
}
