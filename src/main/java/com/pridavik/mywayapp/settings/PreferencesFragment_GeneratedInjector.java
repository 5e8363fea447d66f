/*
 * Declares the method through which Dagger injects dependencies into PreferencesFragment.
 */
package com.pridavik.mywayapp.settings;

public interface PreferencesFragment_GeneratedInjector {
  void injectPreferencesFragment(PreferencesFragment preferencesFragment);
}
