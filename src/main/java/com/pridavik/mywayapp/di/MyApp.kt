/*
 * Application class that Hilt uses as its entry point; onCreate sets up local storage and
 * third-party SDKs once per process. Hawk is built before any Hawk read, and Adapty is activated
 * before AppsFlyer is initialised with a listener that forwards conversion data to Adapty.
 * AppsFlyer tracking starts only when a user id is already stored.
 */
package com.pridavik.mywayapp.di

import com.adapty.Adapty
import com.adapty.models.AdaptyAttributionSource
import com.adapty.models.AdaptyConfig
import com.adapty.utils.AdaptyLogLevel
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.performance.BugsnagPerformance
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.db.database.AppDataBase
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.ext.startTracking

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApp : Hilt_MyApp() {
    // Forwards AppsFlyer conversion data to Adapty for attribution
    private val conversionListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {

        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
            // Sends the raw conversion map, tagged as an AppsFlyer source, together with this
            // device's AppsFlyer UID.
            Adapty.updateAttribution(conversionData, AdaptyAttributionSource.APPSFLYER, AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext)) { }
        }

        override fun onConversionDataFail(errorMessage: String) {
        }

        override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
        }

        override fun onAttributionFailure(errorMessage: String) {
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppDataBase.getDataBase(this)
        // Must run before the Hawk.contains and Hawk.get calls further down in this method.
        Hawk.init(this).build()
        AndroidThreeTen.init(this)
        Adapty.activate(
            applicationContext,
            AdaptyConfig.Builder("YOUR_ADAPTY_PUBLIC_SDK_KEY")
                .withObserverMode(false)
                .withCustomerUserId("${HawkManager.profileId}")
                .withIpAddressCollectionDisabled(false)
                .build()
        )

        AppsFlyerLib.getInstance()
            .init("YOUR_APPSFLYER_DEV_KEY", conversionListener, this)

        Bugsnag.start(this)
        BugsnagPerformance.start(this)
        FirebaseApp.initializeApp(this)
        // Tracking starts only for a user whose id Hawk already holds; the 0 below is Hawk's
        // fallback if the read yields null.
        if (Hawk.contains("userId")) {
            AppsFlyerLib.getInstance().startTracking(this, Hawk.get("userId", 0))
        }

        // Applied after activation, this limits Adapty's logging to errors.
        Adapty.setLogLevel(AdaptyLogLevel.ERROR)
    }
}
