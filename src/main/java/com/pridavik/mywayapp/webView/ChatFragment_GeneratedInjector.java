/*
 * Declares one void method that takes a ChatFragment to be injected, returning nothing.
 */
package com.pridavik.mywayapp.webView;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
