/*
 * Flow collector that moves the selected address to each placemark, ignoring placemarks whose id
 * is null or blank.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.db.entities.Placemark
import kotlinx.coroutines.flow.FlowCollector

class PlacemarkCollector(
    private val fragment: MainFragment
) : FlowCollector<Placemark> {

    override suspend fun emit(value: Placemark) {
        if (value.id.isNullOrBlank()) return

        fragment.moveSelectedAddress(value)
    }
}
