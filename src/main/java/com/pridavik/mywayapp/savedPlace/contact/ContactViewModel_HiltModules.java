package com.pridavik.mywayapp.savedPlace.contact;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContactViewModel_HiltModules {
  private ContactViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal the fully qualified class name, because Hilt looks the view model up by
     * that name.
     */
    @Binds
    @IntoMap
    @StringKey("com.pridavik.mywayapp.savedPlace.contact.ContactViewModel")
    public abstract ViewModel binds(ContactViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This puts the same name in the key set, so it must stay equal to the map key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.pridavik.mywayapp.savedPlace.contact.ContactViewModel";
    }
  }
}
