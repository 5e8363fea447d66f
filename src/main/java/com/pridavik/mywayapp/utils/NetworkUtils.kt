/*
 * Object forwarding to the Context.isNetworkAvailable extension, with the same result.
 */
package com.pridavik.mywayapp.utils

import android.content.Context
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable

object NetworkUtils {
    fun isNetworkAvailable(context: Context) = context.isNetworkAvailable()
}
