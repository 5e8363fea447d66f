/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean, so get() and the static provide() both
 * return true. create() returns one shared instance, which is built when InstanceHolder is first
 * loaded.
 */
package com.pridavik.mywayapp.geocoding.ArcGis;

import dagger.internal.Factory;

public final class SearchArcGisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchArcGisViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchArcGisViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchArcGisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchArcGisViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
