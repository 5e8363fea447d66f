package com.pridavik.mywayapp.route.stopDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StopDetailsViewModel_HiltModules {
  private StopDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the KeyModule string are both the full class name. A rename or move must
     * update both.
     */
    @Binds
    @IntoMap
    @StringKey("com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel")
    public abstract ViewModel binds(StopDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey in BindsModule.
      return "com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel";
    }
  }
}
