package com.pridavik.mywayapp.auth.logIn;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LogInViewModel_HiltModules {
  private LogInViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule contributes to the set. A mismatch leaves the
     * view model impossible to find by its class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.pridavik.mywayapp.auth.logIn.LogInViewModel")
    public abstract ViewModel binds(LogInViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pridavik.mywayapp.auth.logIn.LogInViewModel";
    }
  }
}
