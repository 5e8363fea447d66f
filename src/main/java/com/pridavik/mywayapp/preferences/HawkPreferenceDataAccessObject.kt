/*
 * Saves and reads the service time and the tracking flag as Hawk key-value entries under fixed
 * string keys.
 */
package com.pridavik.mywayapp.preferences

import com.orhanobut.hawk.Hawk

class HawkPreferenceDataAccessObject: IPreferenceDataAccessObject {

    override fun putServiceTime(time: Long) {
        Hawk.put("serviceTime", time)
    }

    override fun getServiceTime(): Long {
        // Returns 300 when nothing has been stored under this key yet.
        return Hawk.get("serviceTime", 300)
    }

    override fun putTrackingIdEnable(isTrackingIdEnabled: Boolean) {
        Hawk.put("trackingId", isTrackingIdEnabled)
    }

    override fun getTrackingIdEnable(): Boolean {
        return Hawk.get("trackingId", false)
    }

}
