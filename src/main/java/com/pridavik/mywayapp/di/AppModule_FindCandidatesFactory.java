/*
 * Supplies ArcGisFindCandidatesRepo by handing an ArcGisApi from arcGisApiProvider to
 * AppModule.findCandidates each time get runs. create builds a factory around a provider, and
 * findCandidates can be used on its own with an API instance already in hand.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.geocoding.ArcGis.ArcGisApi;
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.ArcGisFindCandidatesRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_FindCandidatesFactory implements Factory<ArcGisFindCandidatesRepo> {
  private final Provider<ArcGisApi> arcGisApiProvider;

  public AppModule_FindCandidatesFactory(Provider<ArcGisApi> arcGisApiProvider) {
    this.arcGisApiProvider = arcGisApiProvider;
  }

  @Override
  public ArcGisFindCandidatesRepo get() {
    return findCandidates(arcGisApiProvider.get());
  }

  public static AppModule_FindCandidatesFactory create(Provider<ArcGisApi> arcGisApiProvider) {
    return new AppModule_FindCandidatesFactory(arcGisApiProvider);
  }

  public static ArcGisFindCandidatesRepo findCandidates(ArcGisApi arcGisApi) {
    // A null from the module method ends in a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.findCandidates(arcGisApi));
  }
}
