/*
 * Holds two Dagger modules that enter PreferencesViewModel into Hilt's view model maps under its
 * class key: BindsModule binds the injected instance as a ViewModel, and KeyModule adds the class
 * to the key set.
 */
package com.pridavik.mywayapp.timePickers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class PreferencesViewModel_HiltModules {
  private PreferencesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(PreferencesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PreferencesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(PreferencesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only fills the map entry; the class key is what the key set records.
      return true;
    }
  }
}
