/*
 * Turns a suggestion into a partial Placemark that carries only the text and magicKey. Its
 * coordinate is set to 0.0, 0.0 and the other fields are null, empty or false.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.suggest

import com.pridavik.mywayapp.db.entities.Coordinate
import com.pridavik.mywayapp.db.entities.Placemark

fun Suggestions.toPlacemark(): Placemark =
    Placemark(
        text,
        null,
        "",
        null,
        magicKey,
        null,
        null,
        Coordinate(lat = 0.0, lng = 0.0),
        null,
        "",
        false,
        null,
        null,
        false,
        null
    )
