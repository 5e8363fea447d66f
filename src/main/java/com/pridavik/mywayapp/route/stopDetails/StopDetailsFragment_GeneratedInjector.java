/*
 * Declares the method that injects dependencies into a StopDetailsFragment.
 */
package com.pridavik.mywayapp.route.stopDetails;

public interface StopDetailsFragment_GeneratedInjector {
  void injectStopDetailsFragment(StopDetailsFragment stopDetailsFragment);
}
