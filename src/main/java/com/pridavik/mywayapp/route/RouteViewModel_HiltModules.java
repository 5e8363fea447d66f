/*
 * Makes RouteViewModel available to Hilt's view-model lookup. BindsModule puts the instance in the
 * ViewModel map by class key. KeyModule adds that key to the key set with the value true.
 */
package com.pridavik.mywayapp.route;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class RouteViewModel_HiltModules {
  private RouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This binding only exposes the concrete view model as ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @ClassKey(RouteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(RouteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
