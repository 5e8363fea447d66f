package com.pridavik.mywayapp.auth.logout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LogoutViewModel_HiltModules {
  private LogoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string KeyModule adds to the set. If the two differ, the view
     * model cannot be found by its class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.pridavik.mywayapp.auth.logout.LogoutViewModel")
    public abstract ViewModel binds(LogoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pridavik.mywayapp.auth.logout.LogoutViewModel";
    }
  }
}
