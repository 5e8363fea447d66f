/*
 * Holds the schema steps that Room chains when an installed database is older than version 5, for
 * example a version 2 file runs 2_3, then 3_4, then 4_5. Each step runs one or two SQL statements
 * on the open database. The added columns are nullable, so rows that already exist keep NULL in
 * them.
 */
package com.pridavik.mywayapp.db.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AppMigrations {
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Routes saved before version 2 have a NULL name, so code that reads them must handle
            // a missing name.
            database.execSQL("ALTER TABLE routes_table ADD COLUMN name TEXT")
        }
    }

    val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Routes created before version 3 have a NULL createdDate.
            database.execSQL("ALTER TABLE routes_table ADD COLUMN createdDate INTEGER")
        }
    }

    val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The column names, types and NOT NULL flags must match OptimizationStateEntity,
            // because Room checks the schema after migrating and throws on any mismatch. IF NOT
            // EXISTS keeps the statement from failing when the table is already there.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS optimization_state_table (\n" +
                    "    id TEXT NOT NULL PRIMARY KEY,\n" +
                    "    optimizationResponse TEXT NOT NULL,\n" +
                    "    route TEXT NOT NULL,\n" +
                    "    isReOptimize INTEGER NOT NULL\n" +
                    ")"
            )
        }
    }

    val MIGRATION_4_5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // This table must match the SavedPlace entity column for column, or Room's check after
            // migration fails.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS saved_place_table (\n" +
                    "identifier TEXT NOT NULL PRIMARY KEY,\n" +
                    "    address TEXT NOT NULL,\n" +
                    "    addressFull TEXT NOT NULL,\n" +
                    "    addressLine1 TEXT NOT NULL,\n" +
                    "    addressLine2 TEXT NOT NULL,\n" +
                    "    city TEXT,\n" +
                    "    customerCompany TEXT,\n" +
                    "    customerContactsData TEXT,\n" +
                    "    customerName TEXT,\n" +
                    "    customerOrAddress TEXT NOT NULL,\n" +
                    "    icon INTEGER NOT NULL,\n" +
                    "    name TEXT,\n" +
                    "    nameOrAddress TEXT NOT NULL,\n" +
                    "    notes TEXT,\n" +
                    "    placemarkData TEXT NOT NULL,\n" +
                    "    serviceTime REAL NOT NULL,\n" +
                    "    tagsData TEXT,\n" +
                    "    tintRawValue TEXT NOT NULL,\n" +
                    "    earliestTime TEXT,\n" +
                    "    latestTime TEXT,\n" +
                    "    updatedAt TEXT NOT NULL\n" +
                    ")"
            )
            // contactId is added in the same version step as the new table, so both statements
            // must succeed for the upgrade to version 5 to complete.
            database.execSQL("ALTER TABLE address_table ADD COLUMN contactId TEXT")
        }
    }
}
