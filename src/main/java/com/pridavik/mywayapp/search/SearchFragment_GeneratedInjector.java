/*
 * Declares the method a component uses to inject a SearchFragment.
 */
package com.pridavik.mywayapp.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
