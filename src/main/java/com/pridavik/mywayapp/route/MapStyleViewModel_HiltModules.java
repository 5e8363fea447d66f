/*
 * Registers MapStyleViewModel for Hilt's view-model lookup. BindsModule places the instance in the
 * ViewModel map by class key. KeyModule places that key in the key set with the value true.
 */
package com.pridavik.mywayapp.route;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class MapStyleViewModel_HiltModules {
  private MapStyleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The concrete type is bound as ViewModel, so the map can hold it beside other view models.
     */
    @Binds
    @IntoMap
    @ClassKey(MapStyleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MapStyleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(MapStyleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
