/*
 * Registers SearchArcGisViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule adds the view model to a ViewModel map keyed by its class, and KeyModule adds the
 * same class key to a key-set map with the value true.
 */
package com.pridavik.mywayapp.geocoding.ArcGis;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class SearchArcGisViewModel_HiltModules {
  /**
   * The outer class is only a holder and is never instantiated.
   */
  private SearchArcGisViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(SearchArcGisViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchArcGisViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(SearchArcGisViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
