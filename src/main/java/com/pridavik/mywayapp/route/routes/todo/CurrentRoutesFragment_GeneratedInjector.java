/*
 * Declares the hook that Hilt calls to inject dependencies into a CurrentRoutesFragment.
 */
package com.pridavik.mywayapp.route.routes.todo;

public interface CurrentRoutesFragment_GeneratedInjector {
  void injectCurrentRoutesFragment(CurrentRoutesFragment currentRoutesFragment);
}
