package com.pridavik.mywayapp.geocoding.ArcGis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchArcGisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchArcGisViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance serves every caller. The holder class
    // delays creating it until create() first runs.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws if the module returns null, so a null key never enters the set.
    return Preconditions.checkNotNullFromProvides(SearchArcGisViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchArcGisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchArcGisViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
