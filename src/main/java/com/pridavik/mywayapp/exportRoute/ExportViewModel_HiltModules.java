/*
 * Registers ExportViewModel in Hilt's ViewModel multibinding maps under its class key. BindsModule
 * maps that class to the ViewModel instance. KeyModule adds the same class to the key set, which
 * marks it as a ViewModel Hilt can inject.
 */
package com.pridavik.mywayapp.exportRoute;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class ExportViewModel_HiltModules {
  private ExportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(ExportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ExportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(ExportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no meaning of its own; the map entry's key is what records the class.
      return true;
    }
  }
}
