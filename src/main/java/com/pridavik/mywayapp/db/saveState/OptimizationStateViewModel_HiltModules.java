/*
 * Registers OptimizationStateViewModel with Hilt's ViewModel lookup through two modules.
 * BindsModule puts the ViewModel into a map under its class key, and KeyModule adds the same class
 * key to a separate key set, so the class is listed both as a binding and as a registered key.
 */
package com.pridavik.mywayapp.db.saveState;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class OptimizationStateViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of the two nested modules from being instantiated
   * from outside.
   */
  private OptimizationStateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(OptimizationStateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OptimizationStateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(OptimizationStateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no data of its own; the class key that the entry is stored under is
      // what registers the ViewModel.
      return true;
    }
  }
}
