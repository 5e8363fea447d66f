/*
 * Registers OptimizationVM in Hilt's ViewModel multibinding maps under its class key. BindsModule
 * maps that class to the ViewModel instance. KeyModule adds the class to the key set, marking it
 * as a ViewModel Hilt can inject.
 */
package com.pridavik.mywayapp.optimization;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class OptimizationVM_HiltModules {
  private OptimizationVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(OptimizationVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OptimizationVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(OptimizationVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the presence of the key is used.
      return true;
    }
  }
}
