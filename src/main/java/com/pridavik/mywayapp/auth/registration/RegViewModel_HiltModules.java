/*
 * Registers RegViewModel with Hilt's view model maps. BindsModule puts it into the ViewModel
 * multibinding map under its class key, and KeyModule adds the same class key to the key set map.
 */
package com.pridavik.mywayapp.auth.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class RegViewModel_HiltModules {
  private RegViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(RegViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(RegViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant marker; the class key is what records the entry.
      return true;
    }
  }
}
