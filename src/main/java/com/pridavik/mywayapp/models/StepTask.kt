/*
 * Shared contract for step tasks, which must be Parcelable so they can be passed between Android
 * components.
 */
package com.pridavik.mywayapp.models

import android.os.Parcelable
import com.pridavik.mywayapp.db.entities.Coordinate
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.models.step.enums.Tint

/**
 * Each implementation carries both a placemark and its own coordinate, which need not match.
 */
interface StepTask : Parcelable {
    val title: String
    val subtitle: String
    val coordinate: Coordinate
    val tint: Tint
    val kind: StepTaskKind
    val placemark: Placemark
}
