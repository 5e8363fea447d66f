/*
 * Hosts the app's main screen: the activity applies its theme and splash screen, inflates its view
 * binding, passes the Adapty profile to handleProfileUpdate once at start and again on every
 * update, and hands deep-link codes to the first fragment inside the navigation host. After setup
 * it checks Play Core for a flexible in-app update. The update manager and its install-state
 * listener are created in initUpdateManager and kept in fields so that onDestroy can unregister
 * the listener and release them together with the binding.
 */
package com.pridavik.mywayapp.main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.adapty.Adapty
import com.adapty.utils.AdaptyResult
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.ActivityMainBinding
import com.pridavik.mywayapp.route.MainFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private var binding: ActivityMainBinding? = null
    private val myRequestCode = 123
    private var updateManager: AppUpdateManager? = null
    private var updateListener: InstallStateUpdatedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and the splash screen are set up before super.onCreate so that the first frame
        // is drawn with them.
        setTheme(R.style.Theme_MyWayApp)

        installSplashScreen()

        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Load the current profile and listen for profile updates
        Adapty.getProfile { result ->
            if (result is AdaptyResult.Success) {
                handleProfileUpdate(result.value)
            } else if (result is AdaptyResult.Error) {
            }
        }

        // This listener fires on later profile changes, so handleProfileUpdate can run many times,
        // from here and from the first fetch.
        Adapty.setOnProfileUpdatedListener { profile ->
            handleProfileUpdate(profile)
        }

        // A null saved state means a fresh start, so after a recreation such as a rotation the
        // launching link is not handled again.
        if (savedInstanceState == null) {
            intent?.let { handleDeepLink(it) }
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Content is laid out under a transparent status bar, and the light-status-bar flag
            // asks for dark icons on top of it.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            window.statusBarColor = Color.TRANSPARENT
        }
        // The launcher is registered inside onCreate because launchers must be registered before
        // the activity starts; its callback is empty, so the outcome of the update dialog is not
        // acted on.
        val resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }
        lifecycleScope.launch {
            initUpdateManager(resultLauncher)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results go to each fragment attached directly to this activity, not to fragments nested
        // inside them.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the newest link.
        setIntent(intent)
        if (intent != null)
            handleDeepLink(intent)
    }

    private fun handleDeepLink(intent: Intent) {
        val appLinkData: Uri? = intent.data
        if (appLinkData != null) {
            // The code is the last path segment, so a link path of /invite/abc yields abc.
            appLinkData.lastPathSegment?.let { code ->
                val bundle = bundleOf("DeepLinkFragment_KEY_CODE" to code)
                // Only the first child of the navigation host is checked; if it is not a
                // MainFragment, the code is dropped.
                val fragment =
                    supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.firstOrNull()
                (fragment as? MainFragment)?.arguments = bundle
            }
            // Clearing the data stops this intent's link from being handled a second time.
            intent.data = null
        }
    }
    private fun initUpdateManager(resultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        val appUpdateManager : AppUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Finish a downloaded flexible update
        var installStateUpdatedListener: InstallStateUpdatedListener =
            InstallStateUpdatedListener { state: InstallState ->
                if (state.installStatus() == InstallStatus.DOWNLOADED)
                    appUpdateManager.completeUpdate()
            }
        // The listener is registered before any flow starts, so a DOWNLOADED state leads to
        // completeUpdate, which installs the update and restarts the app.
        appUpdateManager.registerListener(installStateUpdatedListener)
        updateManager = appUpdateManager
        updateListener = installStateUpdatedListener
        val appUpdateOptions =
            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
        val startUpdateIfAvailable = { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    resultLauncher,
                    appUpdateOptions
                )
            }
        }
        // Only a success listener is attached, so the flexible flow starts only when the update
        // info arrives and reports UPDATE_AVAILABLE.
        appUpdateInfoTask.addOnSuccessListener(startUpdateIfAvailable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is unregistered before the fields are cleared, so install-state callbacks
        // no longer reach this destroyed activity.
        updateListener?.let { updateManager?.unregisterListener(it) }
        updateListener = null
        updateManager = null
        binding = null
    }
}
