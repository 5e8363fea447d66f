package com.pridavik.mywayapp.db.saveState;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OptimizationStateViewModel_HiltModules {
  private OptimizationStateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map keyed by its fully qualified class name. The key
     * must equal the string KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("com.pridavik.mywayapp.db.saveState.OptimizationStateViewModel")
    public abstract ViewModel binds(OptimizationStateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey above, or the view model cannot be looked
      // up.
      return "com.pridavik.mywayapp.db.saveState.OptimizationStateViewModel";
    }
  }
}
