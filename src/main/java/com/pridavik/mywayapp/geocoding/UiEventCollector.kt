/*
 * Maps a UI event from a placemark geocoding request onto PagerMapFragment's views, all on the
 * main dispatcher. On success it takes the first returned item, stores a copy with a derived kind
 * and name as the fragment's address, and formats it as a full address string. It then compares
 * the point the user picked, given as lat and lon, with the returned position. Within 60 of the
 * distance units the title is shown; farther away the address is moved to the picked point and
 * labelled as an approximate distance from the formatted place. Empty results show a toast, and
 * offline errors show the error text.
 */
package com.pridavik.mywayapp.geocoding

import com.pridavik.mywayapp.db.entities.Placemark
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.db.entities.Coordinate
import com.pridavik.mywayapp.formatter.AddressFormatter
import com.pridavik.mywayapp.models.placemark.global.enums.GeocodingItemKind
import com.pridavik.mywayapp.models.response.BaseResponse
import com.pridavik.mywayapp.utils.GsonUtils
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.utils.ext.castStringToKind
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ViewExt

/**
 * lat and lon are the requested point; both must be non-null whenever a success arrives whose
 * latitude differs from it, because the distance branch unwraps them with !!.
 */
internal class UiEventCollector(
    private val fragment: PagerMapFragment,
    private val lat: Double?,
    private val lon: Double?
) {
    /**
     * The whole handler runs on Main, so the binding's views can be changed directly in every
     * branch.
     */
    suspend operator fun invoke(event: UiEvent) = withContext(Dispatchers.Main) {
        fragment.binding.apply {
            when (event) {
                is UiEvent.Loading -> {
                    emptyField.visibility = View.GONE
                    invalidField.visibility = View.GONE
                    markerViewDot.visibility = View.VISIBLE
                    errorTv.isVisible = false
                }

                is UiEvent.Empty -> {

                }

                is UiEvent.Success<*> -> {
                    // Generic type arguments are erased at runtime, so this cast only checks for
                    // BaseResponse, not that the items are Placemark.
                    val r = event.data as? BaseResponse<Placemark>
                    when {
                        // A missing response or an empty or null item list restores the pin dot
                        // and shows a toast without touching the address.
                        r == null || r.items.isNullOrEmpty() -> {
                            progressPin.visibility = View.INVISIBLE
                            pinDot.visibility = View.VISIBLE
                            Toast.makeText(
                                fragment.requireContext(),
                                "This is unknown area",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        else -> {
                            // Only the first item is used; any further results are ignored.
                            val item = r.items.first()
                            // The kind comes from the item's result type and locality type and is
                            // stored as the enum constant's name in lower case.
                            val kind = GeocodingItemKind.from(
                                item.resultType,
                                item.localityType,
                                null,
                                null
                            ).name.lowercase()

                            // A null title becomes an empty name.
                            fragment.address = item.withKind(kind)
                                .withName(item.title ?: "")

                            val placemark =
                                AddressFormatter.Placemark(
                                    fragment.address?.name.toString(),
                                    kind = castStringToKind(fragment.address?.kind),
                                    address = fragment.address?.address,
                                    apartment = fragment.address?.apartment?.name,
                                    false
                                )

                            // The second argument is the title after its first comma; if the title
                            // has no comma, substringAfter returns the whole title.
                            val format =
                                AddressFormatter().apply { style = AddressFormatter.Style.FULL }
                                    .string(
                                        placemark,
                                        fragment.address?.title?.substringAfter(",")
                                    )

                            when {
                                // Only latitude is compared, so when the returned latitude equals
                                // the requested one neither text field is set here.
                                lat != fragment.address?.position?.lat -> {
                                    // The result is multiplied by 1000 and truncated to an Int,
                                    // e.g. a result of 0.0734 becomes 73.
                                    val distanceInMeter = (GsonUtils.distanceBetweenTwoLatLng(
                                        lat!!,
                                        lon!!,
                                        fragment.address!!.position!!.lat,
                                        fragment.address!!.position!!.lng
                                    ) * 1000).toInt()
                                    // The bound is strict: 59 keeps the returned title, 60 goes to
                                    // else. There, a picked lat of 48.1234567 becomes 48123456 /
                                    // 1e6 = 48.123456, since toInt truncates toward zero.
                                    when {
                                        // Close enough to the geocoded point to show it as is
                                        distanceInMeter < 60 -> {
                                            locationTextPager.text =
                                                fragment.address?.title
                                            locationTextDetail.text =
                                                fragment.address?.address?.countryName
                                        }

                                        else -> {
                                            // Keep the picked point, truncated to six decimals
                                            fragment.address =
                                                fragment.address!!
                                                    .withPosition(
                                                        Coordinate(
                                                            lat = (lat!! * 1_000_000).toInt() / 1_000_000.0,
                                                            lng = (lon!! * 1_000_000).toInt() / 1_000_000.0
                                                        )
                                                    )
                                                    .withCustom(true)

                                            // The fragment's formatter turns the whole-number
                                            // distance into a string with units.
                                            val formattedString =
                                                fragment.formatter.distanceWithUnitsString(
                                                    distanceInMeter.toDouble()
                                                )

                                            // Builds "~ <distance> <from string> <formatted
                                            // address up to its first comma>", so the pager line
                                            // names the nearby place rather than the picked point.
                                            locationTextPager.text =
                                                buildString {
                                                    append("~ $formattedString")
                                                    append(" ")
                                                    append(
                                                        fragment.getString(
                                                            R.string.from
                                                        )
                                                    )
                                                    append(" ")
                                                    append(
                                                        format.substringBefore(",")
                                                    )
                                                }
                                            // In this branch the name (the title) goes to the
                                            // detail line.
                                            locationTextDetail.text =
                                                fragment.address?.name
                                        }
                                    }
                                }
                            }

                            // This completion state is shown for every non-empty result, including
                            // when the latitudes matched and no text was set.
                            progressPin.visibility = View.INVISIBLE
                            imageDone.visibility = View.VISIBLE
                            line.visibility = View.VISIBLE
                            pinCircle.visibility = View.VISIBLE
                            pinDot.visibility = View.INVISIBLE
                            bottomSheetDialog.visibility = View.VISIBLE
                            ViewExt.hideSoftKeyboard(fragment.requireView())
                        }
                    }

                    // Runs after both the empty and non-empty outcomes.
                    progressBar.visibility = View.INVISIBLE
                }

                is UiEvent.Error<*> -> {
                    when {
                        // Only an offline error changes the UI: loading is turned off and the
                        // error text shown; other errors leave the views unchanged.
                        fragment.requireContext().isNetworkAvailable().not() -> {
                            fragment.setLoading(false)
                            errorTv.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
