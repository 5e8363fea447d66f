/*
 * Looks up places for typed search text, choosing between a full address search and an
 * autocomplete lookup based on the subscription check.
 */
package com.pridavik.mywayapp.search

import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.response.BaseResponse
import com.pridavik.mywayapp.search.address.repository.AddressRepository
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.Result

import javax.inject.Inject

class SearchHereAddressUseCase @Inject constructor(
    private val addressRepository: AddressRepository,
    private val subscriptionInfoProvider: SubscriptionInfoProvider
) {
    suspend operator fun invoke(text: String, latLng: String): Result<BaseResponse<Placemark>> {
        // Only the full search uses latLng; the autocomplete branch takes the location saved in
        // HawkManager instead.
        return if (subscriptionInfoProvider.isSubscribedOrActiveCountry())
            addressRepository.getAddress(text, latLng)
        else addressRepository.getAutocompleteSuggestion(text, HawkManager.currentLocation)
    }
}
