/*
 * Supplies ArcGisSuggestionVM's key-set entry as a Factory. get and provide both forward to
 * KeyModule.provide. create hands back one shared instance from a nested holder class, which is
 * initialized only on first use.
 */
package com.pridavik.mywayapp.geocoding.ArcGis;

import dagger.internal.Factory;

public final class ArcGisSuggestionVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArcGisSuggestionVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArcGisSuggestionVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ArcGisSuggestionVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArcGisSuggestionVM_HiltModules_KeyModule_ProvideFactory();
  }
}
