/*
 * Passes each of its four calls straight to the injected IPreferenceDataAccessObject without
 * adding logic, so stored values and defaults come entirely from that implementation, such as the
 * Hawk one.
 */
package com.pridavik.mywayapp.preferences

class PreferencesRepository constructor(
    private val preferencesDao: IPreferenceDataAccessObject
) : IPreferencesRepository {

    override fun putServiceTime(time: Long) {
        preferencesDao.putServiceTime(time)
    }

    override fun getServiceTime(): Long = preferencesDao.getServiceTime()

    override fun putTrackingIdEnable(isTrackingIdEnabled: Boolean) {
        preferencesDao.putTrackingIdEnable(isTrackingIdEnabled)
    }

    override fun getTrackingIdEnable(): Boolean = preferencesDao.getTrackingIdEnable()

}
