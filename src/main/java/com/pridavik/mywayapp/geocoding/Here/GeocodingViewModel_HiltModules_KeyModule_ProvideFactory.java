package com.pridavik.mywayapp.geocoding.Here;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeocodingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory is stateless, so a single lazily created instance is shared by every caller.
   */
  public static GeocodingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This rejects a null key from the module before it can be added to the set.
    return Preconditions.checkNotNullFromProvides(GeocodingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GeocodingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeocodingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
