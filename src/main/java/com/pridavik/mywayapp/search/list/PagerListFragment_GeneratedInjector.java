/*
 * Declares the method through which Dagger injects dependencies into PagerListFragment.
 */
package com.pridavik.mywayapp.search.list;

public interface PagerListFragment_GeneratedInjector {
  void injectPagerListFragment(PagerListFragment pagerListFragment);
}
