package com.pridavik.mywayapp.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapStyleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Stateless, so a single lazily created instance from the holder class is shared.
   */
  public static MapStyleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MapStyleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MapStyleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapStyleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
