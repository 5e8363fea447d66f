/*
 * Provides HereApi by pulling an OkHttpClient from its provider on each get and handing it to
 * AppModule's getServiceApi, rejecting a null result.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.geocoding.Here.HereApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_GetServiceApiFactory implements Factory<HereApi> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_GetServiceApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public HereApi get() {
    return getServiceApi(clientProvider.get());
  }

  /**
   * create only wraps the provider, and no client is requested until get runs.
   */
  public static AppModule_GetServiceApiFactory create(Provider<OkHttpClient> clientProvider) {
    return new AppModule_GetServiceApiFactory(clientProvider);
  }

  public static HereApi getServiceApi(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getServiceApi(client));
  }
}
