/*
 * Registers StopDetailsViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the view model into a ViewModel map keyed by its class. KeyModule adds that
 * same class key, with the value true, to the key set map.
 */
package com.pridavik.mywayapp.route.stopDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class StopDetailsViewModel_HiltModules {
  private StopDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(StopDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StopDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(StopDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
