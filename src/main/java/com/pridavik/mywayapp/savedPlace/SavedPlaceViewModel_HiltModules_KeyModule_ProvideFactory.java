/*
 * Exposes KeyModule's constant true as a Factory<Boolean>. create returns one shared instance,
 * which the JVM creates when the holder class is first used. get and provide both delegate to
 * KeyModule.provide.
 */
package com.pridavik.mywayapp.savedPlace;

import dagger.internal.Factory;

public final class SavedPlaceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SavedPlaceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SavedPlaceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SavedPlaceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedPlaceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
