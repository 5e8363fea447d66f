/*
 * Exposes GeocodingViewModel's KeyModule.provide() as a Dagger Factory of Boolean that always
 * yields true. create() returns a single shared instance, which is created when InstanceHolder is
 * first loaded.
 */
package com.pridavik.mywayapp.geocoding.Here;

import dagger.internal.Factory;

public final class GeocodingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GeocodingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GeocodingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GeocodingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeocodingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
