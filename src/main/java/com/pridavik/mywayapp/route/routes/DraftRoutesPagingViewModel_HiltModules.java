package com.pridavik.mywayapp.route.routes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DraftRoutesPagingViewModel_HiltModules {
  private DraftRoutesPagingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the KeyModule string are both the full class name. A rename or move must
     * update both together.
     */
    @Binds
    @IntoMap
    @StringKey("com.pridavik.mywayapp.route.routes.DraftRoutesPagingViewModel")
    public abstract ViewModel binds(DraftRoutesPagingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey in BindsModule.
      return "com.pridavik.mywayapp.route.routes.DraftRoutesPagingViewModel";
    }
  }
}
