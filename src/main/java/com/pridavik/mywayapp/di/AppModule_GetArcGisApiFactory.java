/*
 * Builds ArcGisApi from an OkHttpClient resolved on each get call and handed to
 * AppModule.getArcGisApi. The static helper throws if the module returns null, and create wraps a
 * client provider in a new factory.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.geocoding.ArcGis.ArcGisApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_GetArcGisApiFactory implements Factory<ArcGisApi> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_GetArcGisApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ArcGisApi get() {
    return getArcGisApi(clientProvider.get());
  }

  public static AppModule_GetArcGisApiFactory create(Provider<OkHttpClient> clientProvider) {
    return new AppModule_GetArcGisApiFactory(clientProvider);
  }

  public static ArcGisApi getArcGisApi(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getArcGisApi(client));
  }
}
