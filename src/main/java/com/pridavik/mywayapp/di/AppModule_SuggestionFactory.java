/*
 * Produces an ArcGisSuggestionRepo from an ArcGisApi via AppModule.INSTANCE.suggestion, using the
 * same API type the reverse-geocode factory consumes.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.geocoding.ArcGis.ArcGisApi;
import com.pridavik.mywayapp.geocoding.ArcGis.suggest.ArcGisSuggestionRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_SuggestionFactory implements Factory<ArcGisSuggestionRepo> {
  private final Provider<ArcGisApi> arcGisApiProvider;

  public AppModule_SuggestionFactory(Provider<ArcGisApi> arcGisApiProvider) {
    this.arcGisApiProvider = arcGisApiProvider;
  }

  @Override
  public ArcGisSuggestionRepo get() {
    // Each call reads the provider anew and keeps nothing, so whether the API instance is shared
    // depends on how ArcGisApi is scoped.
    return suggestion(arcGisApiProvider.get());
  }

  public static AppModule_SuggestionFactory create(Provider<ArcGisApi> arcGisApiProvider) {
    return new AppModule_SuggestionFactory(arcGisApiProvider);
  }

  public static ArcGisSuggestionRepo suggestion(ArcGisApi arcGisApi) {
    // Rejects a null result from the module method with an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.suggestion(arcGisApi));
  }
}
