/*
 * Callbacks from AddressMapAdapter: a tapped placemark row, or the change-geocoder button.
 */
package com.pridavik.mywayapp.search.map

import com.pridavik.mywayapp.db.entities.Placemark

interface OnItemClickMap {
    fun onClick(item: Placemark)
    fun onClickChangeGeocoding()
}
