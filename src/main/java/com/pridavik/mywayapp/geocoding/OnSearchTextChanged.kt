/*
 * Non-blank text calls loadCoordinate, then selectFromMap with the text parsed by toLatLon.
 */
package com.pridavik.mywayapp.geocoding

import com.pridavik.mywayapp.utils.ext.toLatLon

fun PagerMapFragment.onSearchTextChanged(value: String) {
    if (value.isNotBlank()) {
        loadCoordinate()
        selectFromMap(value.toLatLon())
    }
}
