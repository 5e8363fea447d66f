/*
 * Builds test data in the shapes the app stores, plus two test helpers. placemark, stepDto and
 * routeDto fill every constructor argument with fixed values, so tests pass only what they check.
 * waitFor pumps the Robolectric main looper until a condition holds. Contacts is an in-memory
 * ContentProvider answering contacts queries from the rows inserted into it.
 */
package com.pridavik.mywayapp

import com.pridavik.mywayapp.db.entities.Coordinate
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.route.RouteDTO
import com.pridavik.mywayapp.models.route.enums.OptimizationMode
import com.pridavik.mywayapp.models.route.enums.RoadSide
import com.pridavik.mywayapp.models.route.enums.Vehicle
import com.pridavik.mywayapp.models.step.StepDto
import com.pridavik.mywayapp.models.step.enums.Attachment
import com.pridavik.mywayapp.models.step.enums.DirectionDto
import com.pridavik.mywayapp.models.step.enums.GroupDto
import com.pridavik.mywayapp.models.StepTask
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.provider.ContactsContract.Data
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

/** Test data: places and routes as the app stores them. */
object Fixtures {
    /**
     * title also serves as id and name, so two placemarks with the same title share an id.
     */
    fun placemark(title: String, lat: Double, lng: Double) = Placemark(
        title = title, uniqueKey = null, id = title, language = "en", resultType = "houseNumber",
        localityType = null, address = null, position = Coordinate(lat, lng), distance = null,
        name = title, timeZone = null, apartment = null, isCustom = false, kind = null
    )

    /**
     * When driveSeconds is given, DirectionDto receives it and ten times it as a Double (60 gives
     * 60 and 600.0) with a fixed encoded polyline; null leaves the step without a direction.
     */
    fun stepDto(
        id: String, task: StepTask, driveSeconds: Long? = null,
        attachments: List<Attachment> = emptyList()
    ) = StepDto(
        group = GroupDto.Scheduled, id = id, completionStates = mutableSetOf(), task = task, eta = null,
        attachments = attachments,
        direction = driveSeconds?.let { DirectionDto(null, it, it * 10.0, "_p~iF~ps|U") }
    )

    /**
     * Every route has the id route-1, and startedAt also fills updatedAt and createdAt. steps is
     * copied into a new mutable list, so later edits to the route do not touch the caller's list.
     */
    fun routeDto(steps: List<StepDto>, startedAt: Date = Date(1_700_000_000_000)) = RouteDTO(
        id = "route-1", updatedAt = startedAt, directionMode = OptimizationMode.TIME, vehicle = Vehicle.CAR,
        revision = 3, avoid = emptyList(), startedAt = startedAt, completedAt = null, roadSide = RoadSide.Any,
        createdAt = startedAt, name = "Monday", state = "draft", steps = steps.toMutableList()
    )

    /** Runs the main looper (and its delayed tasks) until [cond] holds, failing after 10 s. */
    fun waitFor(what: String, cond: () -> Boolean) {
        // The 10 s limit is wall-clock time, not looper time.
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Each pass advances the looper 100 ms of scheduler time so delayed posts fire, then
            // sleeps 50 ms of real time so background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50)
        }
    }

    /** The phone's contacts provider: keeps the rows inserted and answers the app's Phone / StructuredPostal queries. */
    class Contacts : ContentProvider() {
        /**
         * Rows live only as long as this provider instance, and nothing is keyed, so inserting
         * equal values twice adds two rows.
         */
        private val rows = mutableListOf<ContentValues>()
        override fun onCreate() = true
        /**
         * The inserted values must be non-null, because values!! throws on null; the URI passed in
         * is returned unchanged.
         */
        override fun insert(uri: Uri, values: ContentValues?) = uri.also { rows += values!! }
        override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(projection).apply {
                // Only the URI picks the row kind: the Phone content URI returns phone rows and
                // any other URI returns postal rows. Selection, arguments and sort order are
                // ignored.
                val type = if (uri == Phone.CONTENT_URI) Phone.CONTENT_ITEM_TYPE else StructuredPostal.CONTENT_ITEM_TYPE
                // Columns follow the caller's projection, which must be non-null; a column missing
                // from a row comes back as null.
                rows.filter { it.getAsString(Data.MIMETYPE) == type }.forEach { r -> addRow(projection!!.map { r.get(it) }) }
            }
        override fun getType(uri: Uri): String? = null
        /**
         * Delete and update change nothing and report zero affected rows.
         */
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
