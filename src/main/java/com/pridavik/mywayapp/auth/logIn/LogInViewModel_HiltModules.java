/*
 * Registers LogInViewModel with Hilt through two map entries keyed by its class: BindsModule maps
 * the injected instance as a ViewModel, and KeyModule adds an entry to the key set whose value is
 * always true.
 */
package com.pridavik.mywayapp.auth.logIn;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class LogInViewModel_HiltModules {
  private LogInViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(LogInViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LogInViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(LogInViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
