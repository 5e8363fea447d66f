/*
 * Declares one method through which a component injects dependencies into a given
 * DevelopmentFragment.
 */
package com.pridavik.mywayapp.dev;

public interface DevelopmentFragment_GeneratedInjector {

  void injectDevelopmentFragment(DevelopmentFragment developmentFragment);
}
