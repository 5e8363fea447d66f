/*
 * Registers CompletedRoutesPagingViewModel with Hilt's view-model lookup through two Dagger
 * modules. BindsModule puts the view model into a ViewModel map keyed by its class. KeyModule adds
 * the same class key, with the value true, to the key set map.
 */
package com.pridavik.mywayapp.route.routes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class CompletedRoutesPagingViewModel_HiltModules {
  private CompletedRoutesPagingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(CompletedRoutesPagingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CompletedRoutesPagingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(CompletedRoutesPagingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
