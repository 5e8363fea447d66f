/*
 * Declares the method a component uses to inject a SavedPlaceFragment.
 */
package com.pridavik.mywayapp.savedPlace;

public interface SavedPlaceFragment_GeneratedInjector {
  void injectSavedPlaceFragment(SavedPlaceFragment savedPlaceFragment);
}
