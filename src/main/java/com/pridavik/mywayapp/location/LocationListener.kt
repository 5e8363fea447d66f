package com.pridavik.mywayapp.location

import android.location.Location

/** Receives a device location fix. */
interface LocationListener {
    fun onLocationReceived(location: Location)
}
