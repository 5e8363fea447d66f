/*
 * Declares the hook that Hilt calls to inject dependencies into a ComplatedRoutesFragment.
 */
package com.pridavik.mywayapp.route.routes.completed;

public interface ComplatedRoutesFragment_GeneratedInjector {
  void injectComplatedRoutesFragment(ComplatedRoutesFragment complatedRoutesFragment);
}
