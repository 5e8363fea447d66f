/*
 * Declares the one method that injects dependencies into a MainActivity instance.
 */
package com.pridavik.mywayapp.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
