/*
 * A Room converter that stores this TimeZone entity as a Gson JSON string via BaseConverter.
 */
package com.pridavik.mywayapp.db.convertors

import com.pridavik.mywayapp.db.entities.TimeZone

class TimeZoneConvertor : BaseConverter<TimeZone>() {
    override fun getTypeClass(): Class<TimeZone> {
        return TimeZone::class.java
    }
}
