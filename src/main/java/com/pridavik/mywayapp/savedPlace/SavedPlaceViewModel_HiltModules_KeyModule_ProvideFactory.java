package com.pridavik.mywayapp.savedPlace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A single shared factory that supplies the view model key string.
 */
public final class SavedPlaceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SavedPlaceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws if the value is null, which the constant never is.
    return Preconditions.checkNotNullFromProvides(SavedPlaceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization creates INSTANCE lazily and once, with no locking.
   */
  private static final class InstanceHolder {
    private static final SavedPlaceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedPlaceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
