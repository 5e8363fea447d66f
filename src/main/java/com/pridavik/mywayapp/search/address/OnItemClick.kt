/*
 * Declares the callbacks a placemark list host implements for selecting, replacing home or end
 * stops, contacts, adding stops and changing geocoding.
 */
package com.pridavik.mywayapp.search.address

import com.pridavik.mywayapp.db.entities.Placemark

interface OnItemClick {
    fun onClick(item: Placemark)

    fun changeHomeStop(item: Placemark)
    fun changeEndStop(item: Placemark)

    fun onClickContact(item: Placemark)
    fun onClickPlus(item: Placemark)
    fun addStop(item: Placemark)
    fun onClickChangeGeocoding()
}
