/*
 * Builds the settings screen: when the view is created it asks for the route list, shows either
 * the premium or the default subscription panel from the stored subscription flag, and wires click
 * handlers that move inside the navigation graph or open browser, email, share and store targets.
 * Two count labels follow view-model flows, each inside its own coroutine, and update as each
 * value arrives. The email and store helpers catch launch failures and fall back or show a toast.
 */
package com.pridavik.mywayapp.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.setStatusBarTextColor
import com.pridavik.mywayapp.common.view.shareTheApp
import com.pridavik.mywayapp.databinding.FragmentSettingBinding
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.ext.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import unnamed.gone
import unnamed.onClickWithDelay
import unnamed.openInBrowser
import unnamed.show

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment<FragmentSettingBinding>(R.layout.fragment_setting) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarTextColor(requireActivity().window, isLight = false)

        routeViewModel.loadAllRoutes()

        // The development entry is hidden on every view creation, so its click handler set below
        // only fires if something makes the view visible again later.
        binding.devlopmentField?.visibility = View.GONE

        // Exactly one of the two subscription panels is shown; in the premium case the renewal
        // label is the literal prefix joined to whatever expiry value is stored.
        if(HawkManager.getSubscription()){
            binding.defaultSubscriptionField?.gone()
            binding.premiumSubscriptionField?.show()
            binding.renewsText?.text = "Renews: " + HawkManager.getSubscriptionExpiredDate()

        }else{
            binding.premiumSubscriptionField?.gone()
            binding.defaultSubscriptionField?.show()
        }

        binding.manageSubscriptionField?.onClickWithDelay {
            openAppSubscriptionManagement()
        }
        binding.requestRefundField?.onClickWithDelay {
            "https://help.sample-app.example/subscription-management/how-can-i-get-a-refund"
                .openInBrowser(requireActivity())
        }


        // Each count gets its own coroutine because collect suspends; a second collect in the same
        // block would only start after the first flow completed.
        launchOnMain {
            routeViewModel.allRoutesCount.collect { count ->
                binding.textRouteCount?.text = count.toString()
            }
        }
        launchOnMain {
            savedPlaceViewModel.savedPlacesCount.collect { count ->
                binding.textRouteCount2?.text = count.toString()
            }
        }

        binding.routesField?.onClickWithDelay {
            val action = SettingFragmentDirections
                .actionSettingFragmentToRouteFragment()
            // The generated action is passed along with this screen's destination id rather than
            // navigated to directly, as are the other directions-based routes below.
            safeNavigate(findNavController(), R.id.settingFragment, action)
        }

        binding.savedField?.onClickWithDelay {
            val action = SettingFragmentDirections
                .actionSettingFragmentToSavedPlaceFragment()
            safeNavigate(findNavController(), R.id.settingFragment, action)
        }

        binding.backBtn?.onClickWithDelay {
            findNavController().navigateUp()
        }

        binding.devlopmentField?.onClickWithDelay {
            findNavController().navigate(R.id.action_settingFragment_to_developmentFragment)
        }


        binding.restorePurchaseFields?.onClickWithDelay {
            // The progress indicator stays visible until restorePurchase invokes its callback; if
            // that callback never runs, the spinner is never hidden.
            binding.shareRouteProgress?.visibility = View.VISIBLE
            restorePurchase{
                binding.shareRouteProgress?.gone()
            }

        }

        binding.preferenceFields.onClickWithDelay{
            val action = SettingFragmentDirections
                .actionSettingFragmentToPreferencesFragment()
            safeNavigate(findNavController(), R.id.settingFragment, action)
        }

        binding.helpFields.onClickWithDelay{
            "https://help.sample-app.example/".openInBrowser(requireActivity())
        }
        binding.aboutFields.onClickWithDelay{
            "https://sample-app.example".openInBrowser(requireActivity())
        }
        binding.talkToUsField.onClickWithDelay{
            findNavController().navigate(R.id.action_settingFragment_to_chatFragment)
        }





        binding.getPremiumFields?.onClickWithDelay{
            val action = SettingFragmentDirections
                .actionSettingFragmentToSubscriptionFragment()
            safeNavigate(findNavController(), R.id.settingFragment, action)
        }

        binding.rateUsField?.onClickWithDelay{
            openPlayStoreForRating()
        }
        binding.contactFields.onClickWithDelay{
            sendEmailToSupport()
        }
        binding.shareAppField?.onClickWithDelay(){
            // context is null once the fragment is detached, and in that case the share is skipped
            // rather than failing.
            context?.let { contextLet ->
                shareTheApp(contextLet,
                      "https://play.google.com/store/apps/details?id=com.pridavik.mywayapp")
            }
        }
        // The version text is a fixed string, kept separately from the appVersion used in the
        // support email, so both must be changed together.
        binding.versionName.text = "MyWay Route Planner, v.1.3.19 (69)"
    }

    /**
     * Opens a mail composer addressed to support, with an empty subject and a body of four blank
     * lines followed by a footer listing the app version, Android release, device model and
     * display language. ACTION_SENDTO with a mailto URI limits the choice to apps that handle that
     * scheme, and any exception while building or launching shows a toast.
     */
    fun sendEmailToSupport() {
        try {
            val osVersion = "Android ${Build.VERSION.RELEASE}"
            val language = Locale.getDefault().displayLanguage
            val appVersion = "1.3.19"

            // Build the formatted body string
            val emailBody = StringBuilder()
                .append("\n\n\n\n")
                .append("---------\n")
                .append("MyWay: $appVersion\n")
                .append("Device OS: $osVersion\n")
                .append("Model: ${Build.MODEL}\n")
                .append("Locale: $language")
                .toString()

            val subject = Uri.encode("")
            // Uri.encode percent-escapes the newlines and spaces in the body, so the footer keeps
            // its line breaks inside the query string.
            val uriString = "mailto:support@sample-app.example" +
                    "?subject=$subject" +
                    "&body=${Uri.encode(emailBody)}"

            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse(uriString)
            }

            // Launch the intent
            requireActivity().startActivity(emailIntent)

        } catch (e: Exception) {
            Toast.makeText(context, "Failed to open email client.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Tries the market: scheme first; if no app handles it, it retries with the https store page,
     * and if that fails too, a toast is shown. Only ActivityNotFoundException is caught, so any
     * other launch error propagates.
     */
    private fun openPlayStoreForRating() {
        try {
            // Open the app's page on Google Play
            val marketUri = "market://details?id=com.pridavik.mywayapp".toUri()
            val marketIntent = Intent(Intent.ACTION_VIEW, marketUri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            val webUri = "https://play.google.com/store/apps/details?id=com.pridavik.mywayapp".toUri()
            val webIntent = Intent(Intent.ACTION_VIEW, webUri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                startActivity(webIntent)
            } catch (e2: ActivityNotFoundException) {
                Toast.makeText(context, "Failed to open Play Store.", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
