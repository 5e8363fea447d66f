/*
 * Declares the method through which Dagger injects dependencies into GeocodingProviderFragment.
 */
package com.pridavik.mywayapp.settings;

public interface GeocodingProviderFragment_GeneratedInjector {
  void injectGeocodingProviderFragment(GeocodingProviderFragment geocodingProviderFragment);
}
