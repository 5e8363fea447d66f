/*
 * Exercises the Room database in two ways. The first test writes a raw SQLite file named
 * localStorage with the version-1 tables and one draft route, marks it as version 1, then opens it
 * through AppDataBase so Room upgrades it. It checks that the route's id and JSON text survive.
 * The second test uses an in-memory database to check that draft and completed rows come back from
 * their matching DAO queries.
 */
package com.pridavik.mywayapp.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.pridavik.mywayapp.Fixtures.placemark
import com.pridavik.mywayapp.Fixtures.routeDto
import com.pridavik.mywayapp.Fixtures.stepDto
import com.pridavik.mywayapp.db.database.AppDataBase
import com.pridavik.mywayapp.db.entities.SavedRoute
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.route.Route
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Local storage: an installed database at version 1 reaches 5 with its routes; routes list by their stored state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun versionOneDatabaseMigratesAndKeepsItsRoutes() {
        // The exact JSON text is kept so the migrated data column can be compared with what was
        // inserted.
        val json = routeDto(listOf(stepDto("j", JobTask(placemark = placemark("Shop", 40.0, -74.0)), 60))).jsonString()
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("localStorage").apply { parentFile!!.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE address_table (title TEXT, uniqueKey INTEGER, id TEXT, language TEXT, resultType TEXT, localityType TEXT, address TEXT, position TEXT NOT NULL, distance INTEGER, name TEXT, isSelected INTEGER NOT NULL, timeZone TEXT, apartment TEXT, isCustom INTEGER NOT NULL, kind TEXT, giveId TEXT NOT NULL, PRIMARY KEY(giveId))")
            db.execSQL("CREATE TABLE routes_table (giveId TEXT NOT NULL, data TEXT NOT NULL, status TEXT NOT NULL, createdAt TEXT, PRIMARY KEY(giveId))")
            db.execSQL("INSERT INTO routes_table (giveId, data, status, createdAt) VALUES (?, ?, ?, ?)", arrayOf("route-1", json, "draft", null))
            // db.version sets SQLite's user_version, which Room reads to decide which migrations
            // to run on open.
            db.version = 1
        }

        // A database opened by an earlier test in this JVM stays in AppDataBase's singleton.
        AppDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // getDataBase must open the file written above; an empty result here means the route was
        // not found under localStorage after upgrading.
        val routes = runBlocking { AppDataBase.getDataBase(context).routeDao().getDraftRoutes() }

        assertEquals(listOf("route-1"), routes.map { it.id })
        assertEquals(json, routes[0].data)
    }

    @Test
    fun draftsAndCompletedRoutesListByStoredState() {
        val dao = Room.inMemoryDatabaseBuilder(context, AppDataBase::class.java).build().routeDao()
        val route = Route.fromDto(routeDto(emptyList()))
        runBlocking {
            dao.insertRoute(SavedRoute.from(route))
            // A distinct id makes this a second row, and state completed with createdDate 1 puts
            // it only in the completed list.
            dao.insertRoute(SavedRoute.from(route).copy(id = "done", state = "completed", createdDate = 1))
            assertEquals(listOf(route.id), dao.getDraftRoutes(0, 10).map { it.id })
            assertEquals(listOf("done"), dao.getCompletedRoutes(0, 10).map { it.id })
        }
    }
}
