/*
 * Declares the method that injects dependencies into an OptimizationModeFragment.
 */
package com.pridavik.mywayapp.route.routeSetting;

public interface OptimizationModeFragment_GeneratedInjector {
  void injectOptimizationModeFragment(OptimizationModeFragment optimizationModeFragment);
}
