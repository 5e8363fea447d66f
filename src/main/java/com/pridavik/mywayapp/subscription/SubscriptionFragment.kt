/*
 * Shows a subscription paywall. On view creation it requests the "general-android" paywall from
 * Adapty in the device's first locale and then that paywall's products. The monthly and annual
 * products are picked out by vendor id, and their prices fill the layout, with the annual plan
 * selected by default. Taps on the plan fields change selectedProduct, and the done button buys
 * whatever is selected at that moment. A profile-update listener leaves the screen once the
 * "premium" access level is active. The fragment calls disableFullScreen on resume and
 * enableFullScreen on stop.
 */
package com.pridavik.mywayapp.subscription

import android.animation.ObjectAnimator
import android.content.ContentValues.TAG
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.adapty.Adapty
import com.adapty.models.AdaptyEligibility
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.utils.AdaptyResult
import com.adapty.utils.seconds
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseFragment
import com.pridavik.mywayapp.databinding.FragmentSubscriptionBinding
import com.pridavik.mywayapp.main.handleProfileUpdate
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import unnamed.gone
import unnamed.onClick
import unnamed.onClickWithDelay
import unnamed.openInBrowser2

class SubscriptionFragment :
    BaseFragment<FragmentSubscriptionBinding>(R.layout.fragment_subscription) {

    /**
     * Stays null until getPaywallProducts succeeds, and also when the paywall has no product with
     * the matching vendor id.
     */
    private var yearlyProductFromPaywall: AdaptyPaywallProduct? = null
    private var monthlyProductFromPaywall: AdaptyPaywallProduct? = null
    /**
     * Set to the annual product when the products arrive, then changed by plan taps. While it is
     * null, the done button does nothing.
     */
    private var selectedProduct: AdaptyPaywallProduct? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val colorInActive = ContextCompat.getColorStateList(requireContext(),
            R.color.transparentBlur)
        val colorActive = ContextCompat.getColorStateList(requireContext(),
            R.color.mainTextColorStatic)

        // Only the first configured locale is sent. If any step of this chain is null, the tag
        // passed to Adapty is null.
        val locale = requireContext().resources?.configuration?.locales?.get(0)
        val localeString = locale?.toLanguageTag()
        // Errors are only logged, so loadingField stays visible and the price fields never appear,
        // because only displaySubscriptionPrices hides it.
        Adapty.getPaywall(
            "general-android",
            localeString,
            loadTimeout = 10.seconds,
            ) { result ->
            when (result) {
                is AdaptyResult.Success -> getPaywall(result.value)
                is AdaptyResult.Error -> Log.d(TAG, "getPaywall:  Error ${result.error}")
            }
        }

        Adapty.setOnProfileUpdatedListener { profile ->
            // This replaces MainActivity's listener, so the Hawk flags are kept current here too.
            handleProfileUpdate(profile)
            val premiumAccessLevel = profile.accessLevels["premium"]
            if (premiumAccessLevel != null && premiumAccessLevel.isActive) {
                // The listener can fire after this fragment is detached. findNavController would
                // throw then, so it returns early.
                if (!isAdded) return@setOnProfileUpdatedListener
                val currentDestination = findNavController().currentDestination
                // Checking the destination keeps a late profile update from popping whatever
                // screen the user has moved on to.
                if (currentDestination != null && currentDestination.id == R.id.subscriptionFragment) {
                    findNavController().navigateUp()
                }
            }
        }

        val privacyPolicyText = getString(R.string.purchase_privacy_policy)
        val privacyPolicyFromRes = SpannableString(privacyPolicyText)
        // Flag 0 with the full length underlines the whole string.
        privacyPolicyFromRes.setSpan(UnderlineSpan(), 0, privacyPolicyFromRes.length, 0)
        binding.privacyPolicyText.text = privacyPolicyFromRes

        val termsOfUseText = getString(R.string.purchase_terms_of_use)
        val termsOfUseFromRes = SpannableString(termsOfUseText)
        termsOfUseFromRes.setSpan(UnderlineSpan(), 0, termsOfUseFromRes.length, 0)
        binding.termsOfUseText.text = termsOfUseFromRes

        binding.privacyPolicyText.onClickWithDelay {
            "https://app.example/privacy".openInBrowser2(requireActivity())
        }
        binding.termsOfUseText.onClickWithDelay {
            "https://app.example/terms-of-service".openInBrowser2(requireActivity())
        }
        binding.closeBtn.onClickWithDelay {
            findNavController().navigateUp()
        }

        binding.restoreBtn.onClickWithDelay {
            // The progress bar is shown before the restore starts, and the callback passed to
            // restorePurchase hides it again.
            binding.progressBar.visibility = View.VISIBLE
            restorePurchase {
                binding.progressBar.gone()
            }
        }

        // The two plan tap handlers swap the tints and point selectedProduct at the matching
        // product, which is still null if products have not loaded yet.
        binding.monthlyPlanField.onClick {
            binding.monthlyPlanField.backgroundTintList = colorActive
            binding.yearlyPlanField.backgroundTintList = colorInActive
            selectedProduct = monthlyProductFromPaywall
        }

        binding.yearlyPlanField.onClick {
            binding.monthlyPlanField.backgroundTintList = colorInActive
            binding.yearlyPlanField.backgroundTintList = colorActive
            selectedProduct = yearlyProductFromPaywall
        }

        binding.doneBtn.onClick {
            // Without a selection, for example before products load, the tap is ignored.
            val temp = selectedProduct ?: return@onClick
            handlePurchase(temp)
        }
    }

    fun getPaywall(paywall: AdaptyPaywall) {
        // On success the three product fields are written before displaySubscriptionPrices runs,
        // so the done button can act on the default annual plan right away.
        Adapty.getPaywallProducts(paywall) { productResult ->
            when (productResult) {
                is AdaptyResult.Success -> {
                    val paywallProducts = productResult.value

                    val monthlySubscriptionProduct = paywallProducts.find {
                        it.vendorProductId == "routeplanner.subscription.monthly"
                    }
                    monthlyProductFromPaywall = monthlySubscriptionProduct
                    val yearlySubscriptionProduct = paywallProducts.find {
                        it.vendorProductId == "routeplanner.subscription.annual"
                    }
                    yearlyProductFromPaywall = yearlySubscriptionProduct
                    selectedProduct = yearlySubscriptionProduct
                    displaySubscriptionPrices(paywallProducts)
                }
                is AdaptyResult.Error -> {
                    val error = productResult.error
                }
            }
        }
    }

    fun displaySubscriptionPrices(paywallProducts: List<AdaptyPaywallProduct>) {
        // Products can arrive after the fragment has left the screen, so it returns before
        // touching binding.
        if (!isAdded) return
        showViewFromLeftToRight(binding.doneBtn)
        showViewFromLeftToRight(binding.mainTextFields)
        binding.loadingField.visibility = View.GONE
        // Zero marks a price as not found. The savings block at the end runs only when both prices
        // were found and are above zero.
        var originalDecimal: BigDecimal = BigDecimal.ZERO
        var monthlyCost: BigDecimal = BigDecimal.ZERO
        var currencyCode: String = ""
        // The currency code and the trial/subscribe visibility are overwritten on each pass, so
        // the last product in the list decides both.
        paywallProducts.forEach { paywallProduct ->
            val priceString = paywallProduct.price.localizedString
            val priceDescription = paywallProduct.localizedDescription
            currencyCode = paywallProduct.price.currencyCode

            val hasIntroductoryOfferEligibility =
                paywallProduct.subscriptionDetails?.introductoryOfferEligibility == AdaptyEligibility.ELIGIBLE
            if (hasIntroductoryOfferEligibility) {
                binding.continueField.visibility = View.VISIBLE
                binding.subscribeField.visibility = View.GONE
            } else {
                binding.continueField.visibility = View.GONE
                binding.subscribeField.visibility = View.VISIBLE
            }


            when (paywallProduct.vendorProductId) {

                "routeplanner.subscription.monthly" -> {
                    binding.monthlyPriceTextView.text = priceString
                    binding.textMonthly.text = priceDescription
                    monthlyCost = paywallProduct.price.amount
                }

                "routeplanner.subscription.annual" -> {
                    binding.annualPriceTextView.text = priceString
                    binding.textYearly.text = priceDescription
                    originalDecimal = paywallProduct.price.amount
                }
            }
        }
        // "P1W" converts to 1 × 7 = 7, so the trial text always receives "7 days".
        val daysTitle = getString(R.string.purchase_trial, "${convertIso8601PeriodToDays("P1W")} days")
        binding.freeDays.text = daysTitle
        if (monthlyCost > BigDecimal.ZERO && originalDecimal > BigDecimal.ZERO) {
            // Example: monthly 9.99 and annual 59.99. The monthly equivalent is 59.99 / 12 =
            // 4.999…, which rounds to 5.00. Twelve monthly payments cost 119.88, and (119.88 −
            // 59.99) / 119.88 = 0.4996 rounds to 0.50, giving 50.00.
            val monthlyEquivalentPrice = originalDecimal.divide(BigDecimal(12), 2, RoundingMode.HALF_UP)
            // Share saved by the annual plan against twelve monthly payments
            val savings = monthlyCost.multiply(BigDecimal(12))
            val discountDecimal = savings.subtract(originalDecimal)
                .divide(savings, 2, RoundingMode.HALF_UP)
                .multiply(BigDecimal(100))
            // The fraction is already rounded to two places, so the product is a whole number and
            // ceil only drops the trailing .00, giving 50 for the example above.
            val discountPercentage = Math.ceil(discountDecimal.toDouble()).toInt()
            val savingString = getString(R.string.upgrading_save, "$discountPercentage%")
            binding.discountText.text = savingString
            // Only the language of the default locale is used, and the currency itself comes from
            // the product's code.
            val equalsText = getString(R.string.purchase_monthly_equals, formatCurrency(Locale.getDefault().language, currencyCode, monthlyEquivalentPrice))
            binding.textEquals.text = equalsText
        }
    }

    private fun handlePurchase(product: AdaptyPaywallProduct) {

        // The purchase result is not acted on here. Leaving the screen after a purchase happens
        // only through the profile listener set in onViewCreated.
        requireActivity().let { activity ->
            Adapty.makePurchase(activity, product) { result ->
                when (result) {
                    is AdaptyResult.Success -> {  }
                    is AdaptyResult.Error -> { result.error }
                }
            }
        }
    }

    /**
     * Holds only the most recently started animation, and onDestroyView cancels just that one.
     */
    private var animator: ObjectAnimator? = null

    fun showViewFromLeftToRight(view: View) {
        view.visibility = View.VISIBLE

        // The view starts one width to the left of its place and slides back to 0 over 500 ms. If
        // the view has not been laid out yet, its width is 0 and it appears without sliding.
        view.translationX = -view.width.toFloat()
        animator = ObjectAnimator.ofFloat(view, "translationX", 0f)
        animator?.apply {
            duration = 500L
            start()
        }
    }

    override fun onStop() {
        super.onStop()
        enableFullScreen()
    }

    override fun onResume() {
        super.onResume()
        disableFullScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animator?.cancel()
    }

    fun convertIso8601PeriodToDays(period: String): Int {
        // matchEntire requires the whole string to fit. "P1W" gives 7, "P3D" gives 3 and "P1W2D"
        // gives 9. "P1M" does not match and gives 0, and a bare "P" also gives 0.
        val regex = Regex("""P(?:(\d+)W)?(?:(\d+)D)?""")
        val matchResult = regex.matchEntire(period) ?: return 0
        val weeks = matchResult.groups[1]?.value?.toIntOrNull() ?: 0
        val days = matchResult.groups[2]?.value?.toIntOrNull() ?: 0

        return (weeks * 7) + days
    }

    fun formatCurrency(language: String, currencyCode: String, amount: BigDecimal): String {
        // The locale carries a language only. The formatter's currency is replaced by the
        // product's code, and Currency.getInstance throws IllegalArgumentException for a code it
        // does not recognise.
        val locale = Locale(language)
        val currencyFormatter = NumberFormat.getCurrencyInstance(locale)
        currencyFormatter.currency = Currency.getInstance(currencyCode)
        return currencyFormatter.format(amount)
    }


}
