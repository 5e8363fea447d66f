/*
 * Declares the method through which Dagger injects dependencies into LocationDetailsFragment.
 */
package com.pridavik.mywayapp.search.map.ui;

public interface LocationDetailsFragment_GeneratedInjector {
  void injectLocationDetailsFragment(LocationDetailsFragment locationDetailsFragment);
}
