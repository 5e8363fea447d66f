/*
 * Declares the one method through which a PagerMapFragment instance receives its dependencies.
 */
package com.pridavik.mywayapp.geocoding;

public interface PagerMapFragment_GeneratedInjector {
  void injectPagerMapFragment(PagerMapFragment pagerMapFragment);
}
