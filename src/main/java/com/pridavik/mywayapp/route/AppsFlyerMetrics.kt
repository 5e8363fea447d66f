/*
 * Implements IMetrics by passing the application context and the given id to the startTracking
 * extension on the shared AppsFlyerLib instance.
 */
package com.pridavik.mywayapp.route

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.pridavik.mywayapp.utils.ext.startTracking
import dagger.hilt.android.qualifiers.ApplicationContext

class AppsFlyerMetrics(
    @ApplicationContext private val appContext: Context,
    private val accessController: IAccessController
) : IMetrics {

    override fun startTracking(id: Int) {
        val appsflyer = AppsFlyerLib.getInstance()
        appsflyer.startTracking(appContext, id)
    }
}
