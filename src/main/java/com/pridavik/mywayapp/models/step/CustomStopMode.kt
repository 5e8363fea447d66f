/*
 * Pairs an optional Placemark, which may be null, with an integer type.
 */
package com.pridavik.mywayapp.models.step

import com.pridavik.mywayapp.db.entities.Placemark

data class CustomStopMode(
    var placemark: Placemark?,var type: Int
)
