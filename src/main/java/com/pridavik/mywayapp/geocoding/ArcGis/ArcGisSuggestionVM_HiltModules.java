/*
 * Registers ArcGisSuggestionVM in Hilt's ViewModel multibinding maps under its class key.
 * BindsModule maps that class to the ViewModel instance. KeyModule puts the class in the key set
 * so Hilt treats it as an injectable ViewModel.
 */
package com.pridavik.mywayapp.geocoding.ArcGis;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

public final class ArcGisSuggestionVM_HiltModules {
  private ArcGisSuggestionVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(ArcGisSuggestionVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ArcGisSuggestionVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(ArcGisSuggestionVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}
