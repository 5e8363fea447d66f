package com.pridavik.mywayapp.route;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddressViewModel_HiltModules {
  private AddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Map key is the full class name and must match the string KeyModule contributes exactly;
     * renaming the class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.pridavik.mywayapp.route.AddressViewModel")
    public abstract ViewModel binds(AddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pridavik.mywayapp.route.AddressViewModel";
    }
  }
}
