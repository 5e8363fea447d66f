/*
 * A base for Room type converters that store a value as a Gson JSON string. Subclasses supply only
 * the class that fromJson uses to decode the string back.
 */
package com.pridavik.mywayapp.db.convertors

import androidx.room.TypeConverter
import com.google.gson.Gson

abstract class BaseConverter<T> {
    private val gson = Gson()

    @TypeConverter
    fun toJson(data: T): String {
        return gson.toJson(data)
    }

    @TypeConverter
    fun fromJson(json: String):T {
        val type = getTypeClass()
        return gson.fromJson(json, type)
    }

    abstract fun getTypeClass(): Class<T>
}
