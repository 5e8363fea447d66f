package com.pridavik.mywayapp.timePickers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PreferencesViewModel_HiltModules {
  private PreferencesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pridavik.mywayapp.timePickers.PreferencesViewModel")
    public abstract ViewModel binds(PreferencesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pridavik.mywayapp.timePickers.PreferencesViewModel";
    }
  }
}
