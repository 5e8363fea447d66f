/*
 * Groups two Dagger modules that register AddressListViewModel with Hilt's view model maps under
 * its class key: BindsModule maps the key to the injected instance as a ViewModel, and KeyModule
 * records the class in the key set.
 */
package com.pridavik.mywayapp.search.address.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class AddressListViewModel_HiltModules {
  private AddressListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(AddressListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddressListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(AddressListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only fills the map entry; the class key is what the key set records.
      return true;
    }
  }
}
