package com.pridavik.mywayapp.route.routes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PagingViewModel_HiltModules {
  private PagingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey on binds, because Hilt matches the key set against
      // the ViewModel map by this name.
      return "com.pridavik.mywayapp.route.routes.PagingViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pridavik.mywayapp.route.routes.PagingViewModel")
    public abstract ViewModel binds(PagingViewModel vm);
  }
}
