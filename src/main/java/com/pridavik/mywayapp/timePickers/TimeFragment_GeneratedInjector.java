package com.pridavik.mywayapp.timePickers;

public interface TimeFragment_GeneratedInjector {
  /**
   * Fills injected members of a TimeFragment the caller has already created.
   */
  void injectTimeFragment(TimeFragment timeFragment);
}
