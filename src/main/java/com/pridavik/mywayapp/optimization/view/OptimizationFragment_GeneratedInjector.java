/*
 * Declares the one method that injects dependencies into an OptimizationFragment instance.
 */
package com.pridavik.mywayapp.optimization.view;

public interface OptimizationFragment_GeneratedInjector {
  void injectOptimizationFragment(OptimizationFragment optimizationFragment);
}
