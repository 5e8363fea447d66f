/*
 * Holds the app's one kotlinx Json setup, with the polymorphic StepTask and AttachmentContent
 * types registered, plus a haversine distance helper.
 */
package com.pridavik.mywayapp.utils

import com.pridavik.mywayapp.models.EndTask
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.StartTask
import com.pridavik.mywayapp.models.StepTask
import com.pridavik.mywayapp.models.SupportingTask
import com.pridavik.mywayapp.models.step.enums.AttachmentContent
import com.pridavik.mywayapp.models.step.enums.FailureReasonContent
import com.pridavik.mywayapp.models.step.enums.ImageContent
import com.pridavik.mywayapp.models.step.enums.TextContent
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** The app's one Json: step tasks and attachment contents are written with a "type" key. */
object GsonUtils {
    val json = Json {
        // Unknown keys in incoming JSON are skipped rather than failing the decode.
        ignoreUnknownKeys = true
        // Properties still at their default values are written too.
        encodeDefaults = true
        serializersModule = SerializersModule {
            // Only these four subclasses can be written or read as StepTask; any other subclass
            // has no serializer here.
            polymorphic(StepTask::class) {
                subclass(JobTask::class)
                subclass(StartTask::class)
                subclass(EndTask::class)
                subclass(SupportingTask::class)
            }
            polymorphic(AttachmentContent::class) {
                subclass(ImageContent::class)
                subclass(TextContent::class)
                subclass(FailureReasonContent::class)
            }
        }
    }

    /**
     * Renamed on the JVM because the json property's getter already takes the name getJson.
     */
    @JvmName("jsonInstance")
    fun getJson(): Json = json

    /** Great-circle distance in kilometres. */
    fun distanceBetweenTwoLatLng(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).let { it * it } +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).let { it * it }
        // 6371 km is the mean Earth radius. One degree of longitude on the equator gives
        // 2*6371*asin(sin 0.5°) ≈ 111.19 km.
        return 2 * 6371.0 * asin(sqrt(a))
    }
}
