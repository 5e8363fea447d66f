/*
 * Lets the user choose which installed map app handles navigation, from a fixed set of four. On
 * view creation the fragment asks the package manager for installed packages. checkPackages then
 * marks each supported app it finds by hiding its download icon, recoloring its label, setting its
 * flag and recording a short key in installedApps. loadSelectedNavigation draws a check mark on
 * the app whose key HawkManager holds. Tapping a row either stores that key and redraws, or, when
 * the app is missing, opens a dialog that leads to its store page. checkPackages must run first,
 * since the taps and the redraw both read its flags and list.
 */
package com.pridavik.mywayapp.settings

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentChangeMapBinding
import com.pridavik.mywayapp.utils.HawkManager
import dagger.hilt.android.AndroidEntryPoint
import unnamed.onClick

@AndroidEntryPoint
class ChangeMapFragment : Hilt_ChangeMapFragment<FragmentChangeMapBinding>(R.layout.fragment_change_map) {

    /**
     * These start false and only checkPackages sets them true; each row's click handler reads its
     * flag to choose between selecting the app and offering to install it.
     */
    private var isGoogleInstalled : Boolean = false
    private var isHereInstalled : Boolean = false
    private var isWazeInstalled : Boolean = false
    private var isOrganicInstalled : Boolean = false

    private var appPackageNamesToCheck = listOf<String>()
    /**
     * Gets the keys google, waze, here and organic, one for each supported app found. Nothing
     * removes entries, so a recreated view may add a key twice; only contains is used, so a repeat
     * changes nothing.
     */
    private val installedApps = mutableListOf<String>()

    fun shouldApplyDimAmount(): Boolean = false

    @SuppressLint("QueryPermissionsNeeded")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // Ties the binding to the view lifecycle rather than the fragment's, so binding updates
        // stop when the view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.toolbar!!.toolbarTitle.text = getString(R.string.preferences_navigation_app)

        binding.toolbar!!.toolbarBackButton.onClick { findNavController().navigateUp() }

        // Flag 0 asks for basic package info only. On newer Android versions package visibility
        // rules decide which packages appear here. The non-null assertion throws if the fragment
        // has no activity.
        val packages = activity?.packageManager?.getInstalledPackages(0)!!
        appPackageNamesToCheck = mutableListOf(
            "app.organicmaps",
            "com.waze",
            "com.here.app.maps",
            "com.google.android.apps.maps"
        )
        // Has to come before loadSelectedNavigation, because that method decides which icons to
        // hide from installedApps.
        checkPackages(appPackageNamesToCheck,packages)

        loadSelectedNavigation()

        // Example: if Google Maps is missing, the dialog shows its name, image and store id; if it
        // is installed, the key google is stored and the redraw moves the check mark to this row.
        binding.googleFields.onClick {
            if (!isGoogleInstalled) {
                installAppDialog(getString(R.string.google_maps),"com.google.android.apps.maps", R.drawable.google_map_image)
            } else {

                HawkManager.putNavigation("google")
                loadSelectedNavigation()
            }
        }

        binding.wazeFields.onClick {
            if (!isWazeInstalled) {
                installAppDialog(getString(R.string.waze),"com.waze", R.drawable.waze)
            } else {

                HawkManager.putNavigation("waze")
                loadSelectedNavigation()
            }
        }

        binding.hereWeGoFields.onClick {
            if (!isHereInstalled) {
                installAppDialog(getString(R.string.here_wego),"com.here.app.maps", R.drawable.here_we_go)
            } else {

                HawkManager.putNavigation("here")
                loadSelectedNavigation()
            }
        }
        binding.organicMapsFields.onClick {
            if (!isOrganicInstalled) {
                installAppDialog(getString(R.string.organic_maps),"app.organicmaps", R.drawable.organic) } else {

                HawkManager.putNavigation("organic")
                loadSelectedNavigation()
            }
        }
    }

    /**
     * The market scheme is handled by a store app if one is present. When no activity can handle
     * it, ActivityNotFoundException is thrown and the same details page is opened as a web URL
     * instead.
     */
    private fun goToPlayMarket(appName: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appName")))
        }
    }

    // Marks every supported navigation app that is installed on the device
    private fun checkPackages(packages: List<String>, info: List<PackageInfo>) {
        // The main text color shows a label as available, in contrast to the color it has when the
        // app is not installed.
        val iconColor: Int = ContextCompat.getColor(requireContext(), R.color.mainTextColor)

        // Goes through every installed package, but only the four names in packages lead to any
        // change.
        for (packageInfo in info) {
            if (packages.contains(packageInfo.packageName)) {
                val pckName: String? = packageInfo.packageName
                when (pckName) {
                    "com.waze" -> {
                        // INVISIBLE keeps the icon's space, so the row layout does not shift.
                        // loadSelectedNavigation can later make it visible again as a check mark.
                        binding.wazeDownloadIcon.visibility = View.INVISIBLE
                        binding.wazeText.setTextColor(iconColor)
                        isWazeInstalled = true
                        installedApps.add("waze")
                    }
                    "com.google.android.apps.maps" -> {
                        binding.googleDownloadIcon.visibility = View.INVISIBLE
                        binding.googleText.setTextColor(iconColor)
                        isGoogleInstalled = true
                        installedApps.add("google")
                    }
                    "com.here.app.maps" -> {
                        binding.hereDownloadIcon.visibility = View.INVISIBLE
                        binding.hereText.setTextColor(iconColor)
                        isHereInstalled = true
                        installedApps.add("here")
                    }
                    "app.organicmaps" -> {
                        binding.organicDownloadIcon.visibility = View.INVISIBLE
                        binding.organicText.setTextColor(iconColor)
                        isOrganicInstalled = true
                        installedApps.add("organic")
                    }
                }
            }
        }
    }

    /**
     * pageName is the package id passed on to goToPlayMarket. appName only fills the dialog title,
     * and image is a drawable resource id.
     */
    private fun installAppDialog(appName : String, pageName : String, image : Int) {
        // Inflated with no parent because the dialog supplies the container once setView is
        // called.
        val view = layoutInflater.inflate(R.layout.map_install_dialog,null)
        val button = view.findViewById<Button>(R.id.playMarketBtn)
        val cancelButton = view.findViewById<Button>(R.id.cancelMapDialog)
        val googleImage = view.findViewById<ImageView>(R.id.map_images)
        val text = view.findViewById<TextView>(R.id.text)
        googleImage.setImageResource(image)
        text.text = getString(R.string.preferences_navigation_app_not_installed_title,appName)
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setView(view)
        // show returns the dialog it builds, which both button listeners need in order to dismiss
        // it after they are attached.
        val dialog : AlertDialog = builder.show()

        button.setOnClickListener {
            goToPlayMarket(pageName)
            dialog.dismiss()
        }
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }
    }

    // Shows a check mark on the selected app and hides the icons of the other installed apps
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun loadSelectedNavigation() {

        // The main color tints the check mark so the selected row stands out from the others.
        val iconColor: Int = ContextCompat.getColor(requireContext(), R.color.mainColor)

        // Only these four keys are handled. Any other stored value draws no check mark and leaves
        // the icons as checkPackages set them.
        when (HawkManager.getNavigation()) {
            "google" -> {
                with(binding) {
                    googleDownloadIcon.setColorFilter(iconColor)
                    googleDownloadIcon.setImageResource(R.drawable.check_btn)
                    googleDownloadIcon.visibility = View.VISIBLE
                    // Only icons of installed apps are hidden, which also clears a check mark left
                    // from an earlier selection. A missing app keeps its download icon. Example:
                    // with google selected, waze installed and here missing, the waze icon is
                    // hidden while the here download icon stays visible.
                    if (installedApps.contains("here")) {
                        hereDownloadIcon.visibility = View.INVISIBLE
                    }
                    if (installedApps.contains("waze")) {
                        wazeDownloadIcon.visibility = View.INVISIBLE
                    }
                    if (installedApps.contains("organic")) {
                        organicDownloadIcon.visibility = View.INVISIBLE
                    }
                }
            }

            "waze" -> {
                with(binding) {
                    wazeDownloadIcon.setColorFilter(iconColor)
                    wazeDownloadIcon.setImageResource(R.drawable.check_btn)
                    wazeDownloadIcon.visibility = View.VISIBLE
                    if (installedApps.contains("here")) {
                        hereDownloadIcon.visibility = View.INVISIBLE
                    }
                    if (installedApps.contains("google")) {
                        googleDownloadIcon.visibility = View.INVISIBLE
                    }
                    if (installedApps.contains("organic")) {
                        organicDownloadIcon.visibility = View.INVISIBLE
                    }
                }
            }

            "here" -> {
                with(binding) {
                    hereDownloadIcon.setColorFilter(iconColor)
                    hereDownloadIcon.setImageResource(R.drawable.check_btn)
                    hereDownloadIcon.visibility = View.VISIBLE
                    if (installedApps.contains("waze")) {
                        wazeDownloadIcon.visibility = View.INVISIBLE
                    }
                    if (installedApps.contains("google")) {
                        googleDownloadIcon.visibility = View.INVISIBLE
                    }
                    if (installedApps.contains("organic")) {
                        organicDownloadIcon.visibility = View.INVISIBLE
                    }
                }
            }
            "organic" -> {
                with(binding) {
                    organicDownloadIcon.setColorFilter(iconColor)
                    organicDownloadIcon.setImageResource(R.drawable.check_btn)
                    organicDownloadIcon.visibility = View.VISIBLE
                    if (installedApps.contains("waze")) {
                        wazeDownloadIcon.visibility = View.INVISIBLE
                    }
                    if (installedApps.contains("google")) {
                        googleDownloadIcon.visibility = View.INVISIBLE
                    }
                    if (installedApps.contains("here")) {
                        hereDownloadIcon.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding once the view is gone so the fragment does not keep the old view
        // hierarchy; binding must not be used after this point.
        _binding = null
    }
}
