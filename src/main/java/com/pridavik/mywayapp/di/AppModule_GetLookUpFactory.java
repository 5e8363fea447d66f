/*
 * Builds a HereLookUpApi from an OkHttpClient that the provider resolves on each get call, through
 * AppModule.getLookUp. The static getLookUp helper throws instead of passing on a null from the
 * module.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.geocoding.Here.HereLookUpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_GetLookUpFactory implements Factory<HereLookUpApi> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_GetLookUpFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public HereLookUpApi get() {
    return getLookUp(clientProvider.get());
  }

  public static AppModule_GetLookUpFactory create(Provider<OkHttpClient> clientProvider) {
    return new AppModule_GetLookUpFactory(clientProvider);
  }

  public static HereLookUpApi getLookUp(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getLookUp(client));
  }
}
