/*
 * Shows a full-screen bottom-sheet paywall that the user cannot swipe or tap away, loads
 * subscription products from Adapty, and lets the user buy or restore a plan. onViewCreated
 * requests the paywall; its callback passes it to getPaywall, which fetches the products, stores
 * the monthly and yearly ones and hands the list to displaySubscriptionPrices to fill in prices,
 * trial length and discount. Plan clicks switch selectedProduct, and the continue button buys it.
 * The sheet closes from the close button, or when a profile update shows the "premium" access
 * level active.
 */
package com.pridavik.mywayapp.subscription

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.adapty.Adapty
import com.adapty.models.AdaptyEligibility
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyResult
import com.adapty.utils.seconds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentSubscriptionDialogBinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import unnamed.onClick
import unnamed.openInBrowser2

class SubscriptionDialogFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentSubscriptionDialogBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws,
     * which is why the async callbacks check isAdded first.
     */
    private val binding get() = _binding!!

    /**
     * The three product fields stay null until getPaywallProducts succeeds, so a continue click
     * before that does nothing.
     */
    private var monthlyProductFromPaywall: AdaptyPaywallProduct? = null
    private var yearlyProductFromPaywall: AdaptyPaywallProduct? = null
    private var selectedProduct: AdaptyPaywallProduct? = null


    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        _binding = FragmentSubscriptionDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With both flags off, the back key and outside taps don't close the sheet; only the close
        // button or handleProfileUpdate calls dismiss.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Set the dim amount
        dialog?.window?.setDimAmount(0.35f)

        // Looks up Material's sheet container to reach its BottomSheetBehavior; peekHeight 0
        // together with STATE_EXPANDED keeps it from resting half open.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)

            behavior.isHideable = false // Disable hiding
            behavior.isDraggable = false // Disable dragging
            behavior.state = BottomSheetBehavior.STATE_EXPANDED // Open the dialog in fully expanded state
            behavior.peekHeight = 0 // No peek height, the dialog is always fully expanded
        }

        /**
         * === Dynamic Heights Based on Screen Size ===
         */
        val displayMetrics = resources.displayMetrics
        // Gives the root layout the full screen height in pixels, so the sheet covers the screen
        // whatever the content height.
        val screenHeight = displayMetrics.heightPixels
        val params = binding.subscriptionMainLayout.layoutParams
        params.height = screenHeight  // Set 100% height programmatically
        binding.subscriptionMainLayout.layoutParams = params


        // open privacy policy in browser
        binding.subscriptionUi.privacyPolicyText.onClick {
            "https://route-app.example/privacy".openInBrowser2(requireActivity())
        }

        // open terms of use in browser
        binding.subscriptionUi.termsOfUseText.onClick {
            "https://route-app.example/terms-of-service".openInBrowser2(requireActivity())
        }

        // region colors
        val colorInActive = ContextCompat.getColorStateList(
            requireContext(),
            R.color.transparentBlur
        )
        val colorActive = ContextCompat.getColorStateList(
            requireContext(),
            R.color.mainTextColorStatic
        )

        // region get paywall for subscription get products
        val locale = requireContext().resources?.configuration?.locales?.get(0)?.toLanguageTag()
        // Requests the paywall for this placement in the device's first locale, waiting up to 10
        // seconds; on error nothing else runs, so loadingField stays visible and no product can be
        // selected.
        Adapty.getPaywall("general-android" , locale , loadTimeout = 10.seconds) { result ->
            when (result) {
                is AdaptyResult.Success ->  getPaywall( result.value )
                is AdaptyResult.Error -> {
                    val error = result.error
                }
            }
        }

        // The profile goes first to the top-level handler in the main package, then to this
        // class's handleProfileUpdate, which may dismiss the sheet.
        Adapty.setOnProfileUpdatedListener { profile ->
            com.pridavik.mywayapp.main.handleProfileUpdate(profile)
            handleProfileUpdate(profile)
        }


        // Set underline manually
        val privacyPolicyText = getString(R.string.purchase_privacy_policy)
        val privacySpannable = SpannableString(privacyPolicyText)
        // The span covers the whole string, from 0 to its length; the same is done for the terms
        // text below.
        privacySpannable.setSpan(UnderlineSpan(), 0, privacySpannable.length, 0)
        binding.subscriptionUi.privacyPolicyText.text = privacySpannable

        val termsOfUseText = getString(R.string.purchase_terms_of_use)
        val termsSpannable = SpannableString(termsOfUseText)
        termsSpannable.setSpan(UnderlineSpan(), 0, termsSpannable.length, 0)
        binding.subscriptionUi.termsOfUseText.text = termsSpannable




        // region: subscription dialog clicks
        binding.subscriptionUi.closeBtn.onClick {
            dismiss()
        }

        // region restore button click
        binding.subscriptionUi.restoreBtn.onClick {
            // The progress view is hidden again in both restore outcomes, but only if the fragment
            // is still added when the result arrives.
            binding.shareRouteProgress.visibility = View.VISIBLE
            restorePurchase()
        }

        // region monthly button click
        binding.subscriptionUi.monthlyPlanField.onClick {
            // set colors
            binding.subscriptionUi.monthlyPlanField.backgroundTintList = colorActive
            binding.subscriptionUi.yearlyPlanField.backgroundTintList = colorInActive
            // The tint swap marks the chosen plan; selectedProduct is null here if the monthly
            // product wasn't found or products haven't loaded yet.
            selectedProduct = monthlyProductFromPaywall
        }

        // region yearly button click
        binding.subscriptionUi.yearlyPlanField.onClick {
            // set colors
            binding.subscriptionUi.monthlyPlanField.backgroundTintList = colorInActive
            binding.subscriptionUi.yearlyPlanField.backgroundTintList = colorActive
            selectedProduct = yearlyProductFromPaywall
        }

        // region continue button click
        binding.subscriptionUi.doneBtn.onClick {
            // Ignored while no product is selected.
            selectedProduct?.let { product ->
                handlePurchase(product)
            }
        }
    }


    /**
     * find returns the first product with the matching vendor ID, or null if none has it; the
     * yearly one is preselected here without changing the plan tints, so the initial look comes
     * from the layout.
     */
    fun getPaywall(paywall: AdaptyPaywall) {
            Adapty.getPaywallProducts(paywall) { result ->
                when (result) {
                    is AdaptyResult.Success -> {
                        val products = result.value
                        monthlyProductFromPaywall = products.find { it.vendorProductId == "routeplanner.subscription.monthly" }
                        yearlyProductFromPaywall = products.find { it.vendorProductId == "routeplanner.subscription.annual" }
                        selectedProduct = yearlyProductFromPaywall

                        displaySubscriptionPrices(products)
                    }
                    is AdaptyResult.Error -> {
                        val error = result.error
                    }
                }
            }
    }

    private fun handlePurchase(product: AdaptyPaywallProduct) {
        // The result is only logged; this method doesn't close the sheet or change any view
        // itself.
        Adapty.makePurchase(requireActivity(), product) { result ->
            when (result) {
                is AdaptyResult.Success -> {
                    val purchaseInfo = result.value
                    val profile = purchaseInfo?.profile
                    Log.d("Adapty makePurchase Success", "Purchase successful: $purchaseInfo")
                }
                is AdaptyResult.Error -> {
                    val error = result.error
                    Log.e("Adapty makePurchase Error", "Purchase error: ${error.message}")
                }
            }
        }
    }

    private fun restorePurchase() {
        Adapty.restorePurchases { result ->
            when (result) {
                is AdaptyResult.Success -> {
                    // The callback can arrive after the fragment has been detached, when binding
                    // would throw.
                    if (!isAdded) return@restorePurchases

                    binding.shareRouteProgress.visibility = View.GONE

                    val profile = result.value
                    // No "premium" entry leads to the error dialog; an entry that exists but is
                    // inactive only hides the progress, and an active one only logs its expiry.
                    val premium = profile.accessLevels["premium"]
                    if (premium != null) {
                        if (premium.isActive) {
                            premium.expiresAt?.let { date ->
                                val expirationDate = System.currentTimeMillis()
                                Log.d("ContentValues", "Subscription is expiresAt $date")
                            }
                        }
                    } else {
                        restorePurchaseErrorDialog()
                    }
                }
                is AdaptyResult.Error -> {
                    if (!isAdded) return@restorePurchases
                    val error = result.error
                    binding.shareRouteProgress?.visibility = View.GONE
                    restorePurchaseErrorDialog()
                }
            }
        }
    }

    /**
     * Called from the listener registered in onViewCreated, which may fire when this fragment
     * isn't attached; dismiss can then throw, and the exception is swallowed.
     */
    private fun handleProfileUpdate(profile: AdaptyProfile) {
        val premium = profile.accessLevels["premium"]
        if (premium != null && premium.isActive) {
            // premium is active, close the dialog
            try {
                dismiss()
            } catch (_: Exception) {
            }
        }

    }

    private fun restorePurchaseErrorDialog() {
        // requireContext throws once the fragment is detached; both callers return early unless
        // isAdded.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.app_error))
            .setMessage(getString(R.string.purchase_nothing_to_restore))
            .setPositiveButton(getString(R.string.app_ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Returns early if the fragment is no longer added, since binding may be gone.
     */
    fun displaySubscriptionPrices(paywallProducts: List<AdaptyPaywallProduct>) {
        if (!isAdded) return

        /**
         * === Start scrolling transitions ===
         */
        showViewFromLeftToRight(binding.subscriptionUi.doneBtn)
        showViewFromLeftToRight(binding.subscriptionUi.mainTextFields)
        binding.subscriptionUi.loadingField.visibility = View.GONE

        // Initialize monthly and yearly amounts
        var monthlyAmount: BigDecimal = BigDecimal.ZERO
        var yearlyAmount: BigDecimal = BigDecimal.ZERO
        // Each iteration overwrites this value, so it ends up holding the currency code of the
        // last product in the list.
        var productCurrencyCode = ""

        paywallProducts.forEach { product ->
            // Get the price string (currency symbol and formatted amount)
            val currencyAndPrice = product.price.localizedString
            val title = product.localizedDescription
            productCurrencyCode = product.price.currencyCode

            // region: set the layout visibility
            if (product.subscriptionDetails?.introductoryOfferEligibility == AdaptyEligibility.ELIGIBLE) {
                // This means, that the user is eligible to buy a subscription product with an active introductory offer
                binding.subscriptionUi.continueField.visibility = View.VISIBLE
                // Each product overwrites these two visibilities, so the eligibility of the last
                // product in the list decides which field shows.
                binding.subscriptionUi.subscribeField.visibility = View.GONE
            } else {
                // user is not eligible
                binding.subscriptionUi.continueField.visibility = View.GONE
                binding.subscriptionUi.subscribeField.visibility = View.VISIBLE
            }

            // Products with other vendor IDs only affect the eligibility fields and the currency
            // code; a missing plan leaves its amount at zero.
            when (product.vendorProductId) {
                "routeplanner.subscription.monthly" -> {
                    monthlyAmount = product.price.amount
                    binding.subscriptionUi.monthlyPriceTextView.text = currencyAndPrice
                    binding.subscriptionUi.textMonthly.text = title
                }

                "routeplanner.subscription.annual" -> {
                    yearlyAmount = product.price.amount
                    binding.subscriptionUi.annualPriceTextView.text = currencyAndPrice
                    binding.subscriptionUi.textYearly.text = title
                }
            }

        }


        /**
         * === Free trial days ===
         */
        val freeTrialDays = convertIso8601PeriodToDays("P1W")
        // The trial length is fixed rather than read from a product: "P1W" gives 1 week and 0
        // days, so 7.
        binding.subscriptionUi.freeDays.text = getString(R.string.purchase_trial,"${freeTrialDays} days")


        /**
         * === Calculate yearly discount ===
         */
        if(monthlyAmount > BigDecimal.ZERO  && yearlyAmount > BigDecimal.ZERO) {
            // Yearly price per month at two decimals, HALF_UP: 59.99 / 12 = 4.999… becomes 5.00.
            val monthlyEquivalentAmount = yearlyAmount.divide(BigDecimal(12), 2, RoundingMode.HALF_UP)

            val totalYearIfPayingMonthly = monthlyAmount * BigDecimal(12)
            val discountAmount = totalYearIfPayingMonthly - yearlyAmount
            // With monthly 9.99 and yearly 59.99, the total is 119.88 and the discount 59.89;
            // 59.89 / 119.88 = 0.4996 rounds to 0.50, and × 100 gives 50.00. If yearly costs more
            // than twelve months, the result is negative.
            val discountPercentage = (discountAmount.divide(totalYearIfPayingMonthly, 2, RoundingMode.HALF_UP)) * BigDecimal(
                100
            )
            // Because the ratio already has two decimals, the percentage is a whole number and
            // ceil leaves it as is, so 50.00 shows as "50%".
            val discountedRoundedDown = Math.ceil(discountPercentage.toDouble()).toInt()
            binding.subscriptionUi.discountText.text = getString(R.string.upgrading_save,"${discountedRoundedDown}%")


            /**
             * === Convert the monthly amount to a formatted currency string ===
             */
            val currencyCode = Locale.getDefault().language
            // currencyCode holds only the default locale's language code, not a currency; the
            // product's currency code goes to Currency.getInstance, which throws for a code it
            // doesn't know.
            val formattedAmount = formatCurrency(currencyCode, productCurrencyCode, monthlyEquivalentAmount)
            binding.subscriptionUi.textEquals.text = getString(R.string.purchase_monthly_equals,formattedAmount)
        }
    }

    /**
     * A view that hasn't been laid out yet has width 0, so it starts at its final place and shows
     * no slide.
     */
    fun showViewFromLeftToRight(view: View) {
        // Make the view visible
        view.visibility = View.VISIBLE

        // Translate the view off-screen to the left
        view.translationX = -view.width.toFloat()

        // Animate the view back to its original position
        val animator = ObjectAnimator.ofFloat(view, "translationX", 0f)
        animator.duration = 500 // Duration of animation in ms
        animator.start()
    }

    fun convertIso8601PeriodToDays(period: String): Int {
        // Matches the whole string: "P", then optional weeks, then optional days. "P2W3D" gives
        // 17, a bare "P" gives 0, and forms with years, months or time parts don't match.
        val regex = Regex("""P(?:(\d+)W)?(?:(\d+)D)?""")
        val matchResult = regex.matchEntire(period)

        val weeks: Int
        val days: Int

        if (matchResult != null) {
            // A group that is absent, or too large for an Int, counts as 0.
            weeks = matchResult.groups[1]?.value?.toIntOrNull() ?: 0
            days = matchResult.groups[2]?.value?.toIntOrNull() ?: 0
        } else {
            // Any string the pattern doesn't fully match yields 0 days.
            return 0
        }

        return (weeks * 7) + days
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view; any later binding access throws until onCreateView runs again.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        view?.let {
            // The root's parent is the sheet container that BottomSheetBehavior works on; the
            // sheet is forced back to expanded on every resume.
            val parent = binding.root.parent.let { parent -> parent as ViewGroup }
            val bottomSheetBehaviorInternal2 = BottomSheetBehavior.from(parent)
            bottomSheetBehaviorInternal2.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * format currency
     */
    fun formatCurrency(language: String, currencyCode: String, amount: BigDecimal): String {
        // The language alone picks the symbol and number format; for example, "en", "EUR" and 5.00
        // give "€5.00".
        return NumberFormat.getCurrencyInstance(Locale(language)).apply {
            currency = Currency.getInstance(currencyCode)
        }.format(amount)
    }
}
