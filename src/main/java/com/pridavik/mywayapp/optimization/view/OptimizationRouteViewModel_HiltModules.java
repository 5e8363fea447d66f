/*
 * Makes OptimizationRouteViewModel known to Hilt's view-model lookup. BindsModule adds the
 * instance to the ViewModel map keyed by its class. KeyModule records the same class key in the
 * key set with the value true.
 */
package com.pridavik.mywayapp.optimization.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class OptimizationRouteViewModel_HiltModules {
  private OptimizationRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This binds the concrete view model as ViewModel, so no method body is needed.
     */
    @Binds
    @IntoMap
    @ClassKey(OptimizationRouteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OptimizationRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(OptimizationRouteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
