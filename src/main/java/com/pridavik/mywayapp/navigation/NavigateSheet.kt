/*
 * Shows a bottom sheet for one route step where the user picks how navigation targets the
 * destination (by coordinates or by address) and which navigation app to use, then starts
 * navigation. Both choices are saved through HawkManager or Hawk as soon as they are made, and
 * onViewCreated styles the views from the saved values when the sheet opens. The precision radios
 * are redrawn by makeActiveByAddress and makeActiveByCoordinates. The app rows are driven by one
 * local map that serves both the first styling and the click handling. Rows for apps that are not
 * installed open installAppDialog instead of being selected, and Done passes the step to
 * routeViewModel.startNavigation.
 */
package com.pridavik.mywayapp.navigation

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseBottomSheetDialogFragment
import com.pridavik.mywayapp.common.view.goToPlayMarket
import com.pridavik.mywayapp.databinding.FragmentNavigateSheetBinding
import com.pridavik.mywayapp.utils.HawkManager
import java.util.Locale
import unnamed.applyAsTintList
import unnamed.applyColor
import unnamed.onClick
import unnamed.openInBrowser

class NavigateSheet : BaseBottomSheetDialogFragment<FragmentNavigateSheetBinding>(
    R.layout.fragment_navigate_sheet
) {

    /**
     * The step argument supplies the destination coordinate, the placemark address and the
     * placemark kind used below.
     */
    private val args by navArgs<NavigateSheetArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val destinationCoord = args.step.coordinate
        val destinationAddress = args.step.task.placemark.address
        // A null address gives an empty label, which leaves both the title and the address text
        // blank.
        val addressComponent = destinationAddress?.label.orEmpty()
        val resultType = args.step.task.placemark.kind

        binding.apply {
            // The title is the label up to its first comma, for example "12 Main St, Springfield"
            // becomes "12 Main St"; a label with no comma is shown whole.
            titleTextView.text = addressComponent.substringBefore(",")
            textAddress.text = addressComponent
            coordinatesTextView.text = destinationCoord.asString

            // Any stored value other than COORDINATE counts as address precision, so the two flags
            // are always opposite.
            val coordinatePrecision = HawkManager.navigationPrecision == NavigationPrecisionEnum.COORDINATE
            val addressPrecision = !coordinatePrecision

            radioByGps.isChecked = coordinatePrecision
            coordinatesTextViewLine.isVisible = coordinatePrecision

            gpsTitle.applyColor(if (coordinatePrecision) R.color.mainColor else R.color.mainTextColor)
            radioByGps.applyAsTintList(if (coordinatePrecision) R.color.mainColor else R.color.thirdTextColor)

            radioByAddress.isChecked = addressPrecision
            textAddressLine.isGone = coordinatePrecision

            radioByAddress.applyAsTintList(if (addressPrecision) R.color.mainColor else R.color.thirdTextColor)
            addressTitle.applyColor(if (addressPrecision) R.color.mainColor else R.color.mainTextColor)

            // "HOUSE".lowercase(Locale.ROOT) is "house". Any other kind switches to coordinates on
            // open, and this overwrites the saved precision with COORDINATE.
            if (resultType != "HOUSE".lowercase(Locale.ROOT)) {
                makeActiveByCoordinates()
            }

            radioByGpsField.onClick {
                makeActiveByCoordinates()
            }

            radioByGps.onClick {
                makeActiveByCoordinates()
            }

            radioByAddressField.onClick {
                // For kinds other than house, the warning dialog is only informational: address
                // precision is applied and saved right away whatever the user taps in it.
                if (resultType != "HOUSE".lowercase(Locale.ROOT)) {
                    showDialogForAddressCoordinates()
                }
                makeActiveByAddress()
            }

            radioByAddress.onClick {
                if (resultType != "HOUSE".lowercase(Locale.ROOT)) {
                    showDialogForAddressCoordinates()
                }
                makeActiveByAddress()
            }

            dismissBtn.onClick {
                dismissWithDelay()
            }

            googleFields.onClick {
                googleFields.setBackgroundResource(R.drawable.active_vehicle_back)
            }

            // Installed packages are read once when the view is created. The isInstalled checks
            // use this snapshot, so an app installed while the sheet is open is only recognised
            // after the sheet is reopened.
            val packages = activity?.packageManager?.getInstalledPackages(0)
            val allPackageNames = packages!!.map { it.packageName }.toSet()

            // The local class closes over allPackageNames, so isInstalled is checked against the
            // snapshot each time it is read.
            data class NavigationApp(
                val fields: View,
                val downloadIcon: ImageView,
                val text: TextView,
                val appPackageName: String,
                val appNameResId: Int,
                val appIconResId: Int
            ) {
                val isInstalled: Boolean get() = allPackageNames.contains(appPackageName)
            }

            // The map keys are the values stored under the "navigation" key in Hawk, and they are
            // compared against that stored value below.
            val navigationApps = mapOf(
                "google" to NavigationApp(
                    fields = googleFields,
                    downloadIcon = googleDownloadIcon,
                    text = googleText,
                    appPackageName = "com.google.android.apps.maps",
                    appNameResId = R.string.google_maps,
                    appIconResId = R.drawable.google_map_image
                ), "waze" to NavigationApp(
                    fields = wazeFields,
                    downloadIcon = wazeDownloadIcon,
                    text = wazeText,
                    appPackageName = "com.waze",
                    appNameResId = R.string.waze,
                    appIconResId = R.drawable.waze
                ), "here" to NavigationApp(
                    fields = hereWeGoFields,
                    downloadIcon = hereDownloadIcon,
                    text = hereText,
                    appPackageName = "com.here.app.maps",
                    appNameResId = R.string.here_wego,
                    appIconResId = R.drawable.here_we_go
                ), "organic" to NavigationApp(
                    fields = organicMapsFields,
                    downloadIcon = organicDownloadIcon,
                    text = organicText,
                    appPackageName = "app.organicmaps",
                    appNameResId = R.string.organic_maps,
                    appIconResId = R.drawable.organic
                )
            )

            // Installed apps lose their download icon. The block that follows then decides the
            // final look: the saved app gets the highlight and the check icon, and every other row
            // ends with secondary text colour.
            navigationApps.forEach { (navigationType, appFields) ->
                if (appFields.isInstalled) {
                    appFields.downloadIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.mainColor))
                    appFields.downloadIcon.isVisible = false
                    appFields.text.applyColor(R.color.mainColor)
                }

                // With nothing saved, the default "google" highlights that entry.
                if (navigationType == Hawk.get("navigation", "google")) {
                    appFields.fields.setBackgroundResource(R.drawable.active_vehicle_back)
                    appFields.downloadIcon.isVisible = true
                    appFields.downloadIcon.setImageResource(R.drawable.check_btn)
                    appFields.text.applyColor(R.color.mainColor)
                } else {
                    appFields.text.applyColor(R.color.secondaryTextColor)
                }

                // Tapping an app that is not installed only offers installation and leaves the
                // saved choice unchanged. Tapping an installed app saves it and restyles every
                // row.
                appFields.fields.onClick {
                    if (!appFields.isInstalled) {
                        val appName = getString(appFields.appNameResId)
                        installAppDialog(
                            appName,
                            appFields.appPackageName, appFields.appIconResId
                        )
                    } else {
                        HawkManager.putNavigation(navigationType)
                        navigationApps.values.forEach { app ->
                            app.fields.background = null
                            // Only installed apps hide their icon, so apps that are not installed
                            // keep showing the download icon after a reset.
                            if (app.isInstalled) {
                                app.downloadIcon.isInvisible = true
                            }
                            app.text.applyColor(R.color.secondaryTextColor)
                        }
                        appFields.fields.setBackgroundResource(R.drawable.active_vehicle_back)
                        appFields.downloadIcon.setImageResource(R.drawable.check_btn)
                        appFields.downloadIcon.isVisible = true
                        appFields.text.applyColor(R.color.mainColor)
                    }
                }
            }

            // Navigation starts with the same step that opened the sheet, and the sheet closes
            // afterwards.
            doneBtn.onClick {
                routeViewModel.startNavigation(args.step)
                dismissWithDelay()
            }

            infoBtn.onClick {
                "https://help.routeplanner.example/guides/understand-navigation-settings".openInBrowser(
                    requireActivity()
                )
            }
        }
    }

    /**
     * Inflates a custom layout and fills in the app's image and a title built from its name. The
     * store button opens the package's store page and then closes the dialog; Cancel only closes
     * it.
     */
    private fun installAppDialog(
        appName: String,
        packageName: String,
        image: Int
    ) {
        // The layout is inflated with no parent because the dialog builder hosts it.
        val view = layoutInflater.inflate(R.layout.map_install_dialog, null)
        val btnPlayMarket = view.findViewById<Button>(R.id.playMarketBtn)
        val btnCancel = view.findViewById<Button>(R.id.cancelMapDialog)
        val imageView = view.findViewById<ImageView>(R.id.map_images)
        val appNameTxt = view.findViewById<TextView>(R.id.text)

        imageView.setImageResource(image)
        appNameTxt.text =
            getString(R.string.preferences_navigation_app_not_installed_title, appName)
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setView(view)

        // The dialog returned by show() is kept so the button listeners, which are attached
        // afterwards to the same inflated views, can dismiss it.
        val openDialog = builder.show()

        btnPlayMarket.setOnClickListener {
            // The safe call skips opening the store when the fragment no longer has a context, but
            // the dialog is still dismissed.
            context?.goToPlayMarket(packageName)
            openDialog.dismiss()
        }

        btnCancel.setOnClickListener {
            openDialog.dismiss()
        }
    }

    override fun shouldApplyDimAmount(): Boolean {
        return false
    }

    /**
     * Saves ADDRESS before restyling. The coordinates line is made invisible, so it keeps its
     * space, and the address line is shown.
     */
    private fun makeActiveByAddress() {
        HawkManager.putNavigationPrecision(NavigationPrecisionEnum.ADDRESS)

        binding.apply {
            radioByGps.isChecked = false
            radioByAddress.isChecked = true
            addressTitle.applyColor(R.color.mainColor)
            gpsTitle.applyColor(R.color.mainTextColor)
            coordinatesTextViewLine.isInvisible = true
            textAddressLine.isGone = false
            radioByAddress.applyAsTintList(R.color.mainColor)
            radioByGps.applyAsTintList(R.color.thirdTextColor)
        }
    }

    /**
     * The counterpart of makeActiveByAddress: it saves COORDINATE, shows the coordinates line and
     * removes the address line from the layout.
     */
    private fun makeActiveByCoordinates() {
        HawkManager.putNavigationPrecision(NavigationPrecisionEnum.COORDINATE)

        binding.apply {
            radioByGps.isChecked = true
            radioByAddress.isChecked = false
            addressTitle.applyColor(R.color.mainTextColor)
            gpsTitle.applyColor(R.color.mainColor)
            coordinatesTextViewLine.isVisible = true
            textAddressLine.isGone = true
            radioByAddress.applyAsTintList(R.color.thirdTextColor)
            radioByGps.applyAsTintList(R.color.mainColor)
        }
    }

    /**
     * Both buttons only dismiss the dialog, because the caller applies the address choice itself.
     */
    private fun showDialogForAddressCoordinates() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.navigation_precision_address_warning_title))
            .setMessage(getString(R.string.navigation_precision_address_warning_message))
            .setPositiveButton(getString(R.string.app_ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton("") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
