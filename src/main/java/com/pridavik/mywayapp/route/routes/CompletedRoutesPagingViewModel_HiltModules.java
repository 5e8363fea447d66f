package com.pridavik.mywayapp.route.routes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CompletedRoutesPagingViewModel_HiltModules {
  private CompletedRoutesPagingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Both this map key and the KeyModule string are the view model's full class name. Renaming or
     * moving the class means changing both strings together.
     */
    @Binds
    @IntoMap
    @StringKey("com.pridavik.mywayapp.route.routes.CompletedRoutesPagingViewModel")
    public abstract ViewModel binds(CompletedRoutesPagingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey in BindsModule.
      return "com.pridavik.mywayapp.route.routes.CompletedRoutesPagingViewModel";
    }
  }
}
