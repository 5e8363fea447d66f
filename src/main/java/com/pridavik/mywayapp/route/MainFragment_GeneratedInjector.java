/*
 * Declares the one method that injects dependencies into a MainFragment instance.
 */
package com.pridavik.mywayapp.route;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
