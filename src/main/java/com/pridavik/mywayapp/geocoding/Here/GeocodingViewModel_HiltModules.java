package com.pridavik.mywayapp.geocoding.Here;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GeocodingViewModel_HiltModules {
  private GeocodingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must be identical to the string returned by KeyModule.provide(). Renaming one
     * without the other leaves the set key without a matching view model binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.pridavik.mywayapp.geocoding.Here.GeocodingViewModel")
    public abstract ViewModel binds(GeocodingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pridavik.mywayapp.geocoding.Here.GeocodingViewModel";
    }
  }
}
