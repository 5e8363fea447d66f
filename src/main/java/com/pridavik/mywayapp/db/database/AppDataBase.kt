/*
 * Defines the app's Room database, which holds four entity tables, converts custom field types
 * through five converters and hands out one DAO per data area. Callers get the single shared
 * instance through getDataBase. It builds the database once under a lock, registers the four
 * migrations so that files at versions 1 to 4 are upgraded to 5, and opens it before publishing
 * it.
 */
package com.pridavik.mywayapp.db.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.pridavik.mywayapp.db.convertors.AddressConvertor
import com.pridavik.mywayapp.db.convertors.ApartmentConvertor
import com.pridavik.mywayapp.db.convertors.DateConverter
import com.pridavik.mywayapp.db.convertors.PositionConvertor
import com.pridavik.mywayapp.db.convertors.TimeZoneConvertor
import com.pridavik.mywayapp.db.dao.AddressDao
import com.pridavik.mywayapp.db.dao.RouteDao
import com.pridavik.mywayapp.db.dao.SavedPlaceDao
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.entities.SavedPlace
import com.pridavik.mywayapp.db.entities.SavedRoute
import com.pridavik.mywayapp.db.saveState.OptimizationStateDao
import com.pridavik.mywayapp.db.saveState.OptimizationStateEntity

/**
 * Raising the version needs a matching migration in AppMigrations, because no destructive fallback
 * is set and Room fails to open an older file without a migration path.
 */
@Database(
    entities = [Placemark::class, SavedRoute::class, OptimizationStateEntity::class, SavedPlace::class],
    version = 5,
    exportSchema = false
)
@TypeConverters(AddressConvertor::class, ApartmentConvertor::class, DateConverter::class, PositionConvertor::class, TimeZoneConvertor::class)
abstract class AppDataBase : RoomDatabase() {
    abstract fun addressDao(): AddressDao

    abstract fun routeDao(): RouteDao

    abstract fun optimizationStateDao(): OptimizationStateDao

    abstract fun savedPlaceDao(): SavedPlaceDao

    companion object {
        /**
         * Volatile lets threads that read INSTANCE outside the lock see the value written inside
         * it.
         */
        @Volatile
        private var INSTANCE: AppDataBase? = null

        fun getDataBase(context: Context): AppDataBase {
            // The fast path returns an existing instance without taking the lock.
            return INSTANCE ?: synchronized(this) {
                // The check is repeated inside the lock because another thread may have built the
                // database while this one waited, and the return leaves getDataBase at once.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDataBase::class.java,
                    "localStorage"
                )
                    .addMigrations(
                        AppMigrations.MIGRATION_1_2,
                        AppMigrations.MIGRATION_2_3,
                        AppMigrations.MIGRATION_3_4,
                        AppMigrations.MIGRATION_4_5
                    )
                    .build()

                // Opens the database right away so pending migrations run now
                instance.openHelper.readableDatabase.version
                // INSTANCE is set only after the open succeeds, so a failed migration throws and
                // leaves it null for a later call to retry.
                INSTANCE = instance
                instance
            }
        }
    }
}
