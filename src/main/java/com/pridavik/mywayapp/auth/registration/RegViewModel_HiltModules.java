package com.pridavik.mywayapp.auth.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegViewModel_HiltModules {
  private RegViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule.provide() returns. Renaming or moving RegViewModel
     * means changing both strings together.
     */
    @Binds
    @IntoMap
    @StringKey("com.pridavik.mywayapp.auth.registration.RegViewModel")
    public abstract ViewModel binds(RegViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this ViewModel's class name to the set of registered keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.pridavik.mywayapp.auth.registration.RegViewModel";
    }
  }
}
