/*
 * Declares the one method that injects dependencies into a MapStyleFragment instance.
 */
package com.pridavik.mywayapp.route;

public interface MapStyleFragment_GeneratedInjector {
  void injectMapStyleFragment(MapStyleFragment mapStyleFragment);
}
