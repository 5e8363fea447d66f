/*
 * Checks route model rules straight on the model, with no screen involved. Each test builds its
 * route from the shared fixture DTOs and reads the result directly. The plain Application given in
 * @Config replaces the one the manifest names.
 */
package com.pridavik.mywayapp.models

import com.pridavik.mywayapp.Fixtures.placemark
import com.pridavik.mywayapp.Fixtures.routeDto
import com.pridavik.mywayapp.Fixtures.stepDto
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.RouteDTO
import com.pridavik.mywayapp.models.route.withEtaRecalculated
import com.pridavik.mywayapp.models.step.enums.Attachment
import com.pridavik.mywayapp.models.step.enums.AttachmentKind
import com.pridavik.mywayapp.models.step.enums.Description
import com.pridavik.mywayapp.models.step.enums.FailureReason
import com.pridavik.mywayapp.models.step.enums.FailureReasonContent
import com.pridavik.mywayapp.models.step.enums.TextContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.decodePolyline

/** The rules routes rest on: stored JSON, ETAs, polylines. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouteRulesTest {
    /**
     * Three places 0.01° of latitude apart on one longitude, reused as the stops of each route.
     */
    private val home = placemark("Home", 40.0, -74.0)
    private val shop = placemark("Shop", 40.01, -74.0)
    private val office = placemark("Office", 40.02, -74.0)

    @Test
    fun routeJsonRoundTripKeepsEveryTaskKindAndAttachment() {
        // The DTO holds all four task kinds, a job with a time window and notes, and attachments
        // both with and without a kind, so every polymorphic type has to survive serialisation.
        val dto = routeDto(listOf(
            stepDto("s", StartTask(placemark = home)),
            stepDto("j", JobTask(placemark = shop, earliestTime = TimeWindow(9, 30), notes = "back door"), 600,
                listOf(Attachment(AttachmentKind.Notes, TextContent(Description("ring twice"))),
                    Attachment(null, FailureReasonContent(FailureReason.CustomerNotAvailable)))),
            stepDto("x", SupportingTask(placemark = office), 60),
            stepDto("e", EndTask(placemark = home), 300)
        ))

        val back = RouteDTO.fromJson(dto.jsonString())

        // Equal JSON shows nothing was lost or reshaped. The next asserts confirm that the
        // concrete task classes came back, not just matching text.
        assertEquals(dto.jsonString(), back.jsonString())
        assertEquals(listOf(StartTask::class, JobTask::class, SupportingTask::class, EndTask::class),
            back.steps!!.map { it.task::class })
        assertEquals(TimeWindow(9, 30), (back.steps!![1].task as JobTask).earliestTime)
    }

    @Test
    fun etaAddsDriveAndServiceTimeStopByStop() {
        // An empty fixture route gives the start time that the fixture gives every route; it
        // serves as the zero for the offsets.
        val startedAt = routeDto(emptyList()).startedAt!!
        val route = Route.fromDto(routeDto(listOf(
            stepDto("s", StartTask(placemark = home)),
            stepDto("a", JobTask(placemark = shop, serviceTime = 300), 600),
            stepDto("b", JobTask(placemark = office, serviceTime = 120), 900),
            stepDto("e", EndTask(placemark = home), 60)
        ))).withEtaRecalculated()

        // ETAs are in milliseconds, so dividing the difference by 1000 gives seconds after the
        // start.
        val offsets = route.steps.map { (it.eta!!.time - startedAt.time) / 1000 }
        // Each ETA is the previous ETA plus the previous stop's service time plus this step's
        // drive: s = 0, a = 0 + 600 = 600, b = 600 + 300 + 900 = 1800, e = 1800 + 120 + 60 = 1980.
        assertEquals(listOf(0L, 600L, 600 + 300 + 900L, 1800 + 120 + 60L), offsets)
    }

    /** A time window is that hour on the route's own day in the start's zone, whatever the device's zone. */
    @Test
    fun timeWindowFallsOnTheRouteDayInItsZone() {
        val device = java.util.TimeZone.getDefault()
        // Forces a default zone that differs from the route's, so a window placed in the device
        // zone would miss the expected instant. The finally block restores the zone for later
        // tests.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Berlin"))
        try {
            // Only the start's placemark carries this zone; the job's window still has to be
            // placed in it.
            val newYork = com.pridavik.mywayapp.db.entities.TimeZone("America/New_York", null)
            // Started 2024-01-02 01:00 UTC, which is 1 January, 20:00 in New York
            val route = Route.fromDto(routeDto(listOf(
                stepDto("s", StartTask(placemark = home.copy(timeZone = newYork))),
                stepDto("a", JobTask(placemark = shop, earliestTime = TimeWindow(22, 0)), 600)
            ), startedAt = java.util.Date(1_704_157_200_000)))
            val job = route.steps[1]
            // 1 January, 22:00 in New York
            assertEquals(java.util.Date(1_704_164_400_000), job.getEarliest(route, job.task as JobTask))
        } finally {
            java.util.TimeZone.setDefault(device)
        }
    }

    @Test
    fun polylineDecodesToCoordinates() {
        // Pairs are latitude then longitude, compared with exact Double equality, so the decoder's
        // rounding must land on these values.
        assertEquals(listOf(38.5 to -120.2, 40.7 to -120.95, 43.252 to -126.453),
            decodePolyline("_p~iF~ps|U_ulLnnqC_mqNvxq`@"))
    }
}
