/*
 * Declares the method that injects dependencies into a CompletedRoutesFragment.
 */
package com.pridavik.mywayapp.route.routes;

public interface CompletedRoutesFragment_GeneratedInjector {
  void injectCompletedRoutesFragment(CompletedRoutesFragment completedRoutesFragment);
}
