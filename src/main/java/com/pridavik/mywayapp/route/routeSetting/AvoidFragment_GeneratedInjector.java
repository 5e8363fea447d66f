/*
 * Declares the method that injects dependencies into an AvoidFragment.
 */
package com.pridavik.mywayapp.route.routeSetting;

public interface AvoidFragment_GeneratedInjector {
  void injectAvoidFragment(AvoidFragment avoidFragment);
}
