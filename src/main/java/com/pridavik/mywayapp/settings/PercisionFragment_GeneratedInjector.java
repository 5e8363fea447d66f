/*
 * Declares the method through which Dagger injects dependencies into PercisionFragment.
 */
package com.pridavik.mywayapp.settings;

public interface PercisionFragment_GeneratedInjector {
  void injectPercisionFragment(PercisionFragment percisionFragment);
}
