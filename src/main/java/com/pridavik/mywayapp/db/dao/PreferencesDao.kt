/*
 * A Room DAO interface that declares no queries.
 */
package com.pridavik.mywayapp.db.dao

import androidx.room.Dao

@Dao
interface PreferencesDao {
}
