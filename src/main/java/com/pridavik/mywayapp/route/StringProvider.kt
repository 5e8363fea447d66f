/*
 * Fills the creation-date route naming template with a given date string, using the injected
 * Context.
 */
package com.pridavik.mywayapp.route

import android.content.Context
import com.pridavik.mywayapp.R
import javax.inject.Inject

class StringProvider @Inject constructor (
    private val context: Context
) {
    fun getRouteNamingTemplate(date :String) =
        context.getString(R.string.route_naming_creation_date_template, date)
}
