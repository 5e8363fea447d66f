package com.pridavik.mywayapp.optimization.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OptimizationRouteViewModel_HiltModules {
  private OptimizationRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the view model's full class name and must equal the string KeyModule adds to
     * the set, character for character.
     */
    @Binds
    @IntoMap
    @StringKey("com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel")
    public abstract ViewModel binds(OptimizationRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel";
    }
  }
}
