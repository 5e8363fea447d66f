/*
 * Context helpers that launch other apps, plus adapters between extension and plain-function
 * forms: showHelp and shareTheAppIn take the context as an argument, while the Window extension
 * forwards to a two-argument function.
 */
package com.pridavik.mywayapp.common.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Window

/** Shares [text] as plain text through the system chooser. */
fun Context.shareTheApp(text: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    // NEW_TASK lets contexts other than an activity start the chooser.
    startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
@JvmName("shareTheAppIn") fun shareTheApp(context: Context?, text: String) { context?.shareTheApp(text) }

/** The store page of [packageName]: the market app, else the web page. */
fun Context.goToPlayMarket(packageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

fun showHelp(context: Context, data: String) = context.showHelp(data)
fun Window.setStatusBarTextColor(isLight: Boolean) = setStatusBarTextColor(this, isLight)
