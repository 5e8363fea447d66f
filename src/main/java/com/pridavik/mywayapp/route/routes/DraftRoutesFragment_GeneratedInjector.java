/*
 * Declares the method that injects dependencies into a DraftRoutesFragment.
 */
package com.pridavik.mywayapp.route.routes;

public interface DraftRoutesFragment_GeneratedInjector {
  void injectDraftRoutesFragment(DraftRoutesFragment draftRoutesFragment);
}
