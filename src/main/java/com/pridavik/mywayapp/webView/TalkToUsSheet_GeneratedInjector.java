/*
 * Declares one void method that takes a TalkToUsSheet to be injected, returning nothing.
 */
package com.pridavik.mywayapp.webView;

public interface TalkToUsSheet_GeneratedInjector {
  void injectTalkToUsSheet(TalkToUsSheet talkToUsSheet);
}
