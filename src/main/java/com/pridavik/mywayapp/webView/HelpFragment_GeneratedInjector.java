/*
 * Declares one void method that takes a HelpFragment to be injected, returning nothing.
 */
package com.pridavik.mywayapp.webView;

public interface HelpFragment_GeneratedInjector {
  void injectHelpFragment(HelpFragment helpFragment);
}
