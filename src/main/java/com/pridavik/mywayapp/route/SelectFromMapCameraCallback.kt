package com.pridavik.mywayapp.route

import com.google.android.gms.maps.GoogleMap

class SelectFromMapCameraCallback(private val fragment: MainFragment) :
    GoogleMap.CancelableCallback {

    override fun onFinish() {
        // Listening resumes 300 ms after the animation ends or is cancelled.
        fragment.launchOnMainWithDelay(300L) {
            SelectFromMapFinishHandler(fragment).handle()
        }
    }

    override fun onCancel() {
        onFinish()
    }
}
