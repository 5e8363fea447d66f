/*
 * Declares the method through which Dagger injects dependencies into SettingFragment.
 */
package com.pridavik.mywayapp.settings;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
