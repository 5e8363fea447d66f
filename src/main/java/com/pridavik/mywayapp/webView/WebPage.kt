package com.pridavik.mywayapp.webView

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient

/** The support site the help, chat and talk-to-us pages show. */
const val SUPPORT_URL = "https://help.sample-app.example/"

/** Opens [url] inside this view (links stay in it). */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.openPage(url: String = SUPPORT_URL) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    webViewClient = WebViewClient()
    loadUrl(url)
}
