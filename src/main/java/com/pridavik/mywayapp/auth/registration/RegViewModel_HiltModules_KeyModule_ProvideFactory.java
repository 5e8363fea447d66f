package com.pridavik.mywayapp.auth.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() returns null, because a @Provides method may not supply null.
    return Preconditions.checkNotNullFromProvides(RegViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RegViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
