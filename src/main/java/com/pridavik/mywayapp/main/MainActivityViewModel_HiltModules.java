/*
 * Registers MainActivityViewModel with Hilt's view-model support through two Dagger modules.
 * BindsModule puts the view model into the ViewModel map under its class key. KeyModule puts the
 * same class key into the key set, with the value true.
 */
package com.pridavik.mywayapp.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class MainActivityViewModel_HiltModules {
  /**
   * The private constructor stops anyone from creating the holder; only its nested modules are
   * used.
   */
  private MainActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(MainActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MainActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(MainActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key carries the information here; the value is always true.
      return true;
    }
  }
}
