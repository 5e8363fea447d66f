/*
 * A Room converter that stores a Date as a Gson JSON string.
 */
package com.pridavik.mywayapp.db.convertors

import java.util.Date

class DateConverter : BaseConverter<Date>(){
    override fun getTypeClass(): Class<Date> {
        return Date::class.java
    }
}
