package com.pridavik.mywayapp.route;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapStyleViewModel_HiltModules {
  private MapStyleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Map key is the full class name; it must equal the KeyModule string exactly, so moving or
     * renaming the class means editing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.pridavik.mywayapp.route.MapStyleViewModel")
    public abstract ViewModel binds(MapStyleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pridavik.mywayapp.route.MapStyleViewModel";
    }
  }
}
