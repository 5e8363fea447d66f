/*
 * Registers PagingViewModel with Hilt's view model lookup through two Dagger modules keyed by the
 * same class: one adds the class to the key set, and the other binds the instance into the
 * ViewModel map.
 */
package com.pridavik.mywayapp.route.routes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class PagingViewModel_HiltModules {
  private PagingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(PagingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks presence; the class key carries the information.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(PagingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PagingViewModel vm);
  }
}
