/*
 * Room converters between a nullable Coordinate and a string, using the kotlinx serialization
 * format in GsonUtils.json rather than Gson. A null passes through as null in both directions, so
 * a null column reads back as a null Coordinate instead of failing to decode.
 */
package com.pridavik.mywayapp.db.convertors

import androidx.room.TypeConverter
import com.pridavik.mywayapp.db.entities.Coordinate
import com.pridavik.mywayapp.utils.GsonUtils
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class PositionConvertor {

    @OptIn(ExperimentalSerializationApi::class)
    @TypeConverter
    fun fromCoordinate(coordinate: Coordinate?) = coordinate?.let {
        GsonUtils.json.encodeToString(it)
    }

    @OptIn(ExperimentalSerializationApi::class)
    @TypeConverter
    fun toCoordinate(json: String?) = json?.let {
        GsonUtils.json.decodeFromString<Coordinate?>(it)
    }
}
