/*
 * Registers AddressViewModel with Hilt's view-model support. BindsModule maps the class key to the
 * instance as a ViewModel. KeyModule adds the same class key to the key set with the value true.
 */
package com.pridavik.mywayapp.route;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class AddressViewModel_HiltModules {
  private AddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This is a binding only: the concrete view model is exposed as ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @ClassKey(AddressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(AddressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
