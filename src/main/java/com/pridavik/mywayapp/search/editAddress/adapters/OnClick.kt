/*
 * Callback that gets the Placemark of a tapped address row.
 */
package com.pridavik.mywayapp.search.editAddress.adapters

import com.pridavik.mywayapp.db.entities.Placemark

interface OnClick {

    fun onClick(item: Placemark)
}
