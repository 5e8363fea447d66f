/*
 * Declares the method through which Dagger injects dependencies into ChangeMapFragment.
 */
package com.pridavik.mywayapp.settings;

public interface ChangeMapFragment_GeneratedInjector {
  void injectChangeMapFragment(ChangeMapFragment changeMapFragment);
}
