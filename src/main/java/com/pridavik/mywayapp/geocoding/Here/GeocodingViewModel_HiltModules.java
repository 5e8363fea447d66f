/*
 * Registers GeocodingViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule adds the view model, typed as ViewModel, to a map keyed by its class, and KeyModule
 * adds that same class key, with the value true, to a key-set map.
 */
package com.pridavik.mywayapp.geocoding.Here;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class GeocodingViewModel_HiltModules {
  /**
   * Only the nested modules are used, so the holder class cannot be instantiated.
   */
  private GeocodingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(GeocodingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GeocodingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(GeocodingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
