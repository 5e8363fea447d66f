/*
 * Common contract for step entries, each giving a kind, placemark, display texts, coordinate and
 * tint.
 */
package com.pridavik.mywayapp.models.task

import com.pridavik.mywayapp.models.placemark.global.Coordinate
import com.pridavik.mywayapp.models.placemark.global.Placemark
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.step.enums.Tint

/**
 * Sealed, so implementations such as StartTask must share this module and package.
 */
sealed interface StepTask {
    val kind : StepTaskKind
    var placemark: Placemark
    val title: String
    val subtitle: String
    var coordinate : Coordinate
    val tint : Tint
}
