package com.pridavik.mywayapp.geocoding.ArcGis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArcGisSuggestionVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArcGisSuggestionVM_HiltModules_KeyModule_ProvideFactory create() {
    // Returns a single shared instance; the holder class delays creating it until first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if provide() returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(ArcGisSuggestionVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ArcGisSuggestionVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArcGisSuggestionVM_HiltModules_KeyModule_ProvideFactory();
  }
}
