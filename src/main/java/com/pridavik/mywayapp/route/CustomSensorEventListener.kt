/*
 * Keeps the latest heading from rotation-vector sensor events. Each event becomes a rotation
 * matrix, then orientation angles, and the azimuth is stored in degrees for getBearing to read.
 * Nothing here registers the listener with a SensorManager, and getBearing returns 0 until the
 * first event arrives.
 */
package com.pridavik.mywayapp.route

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/// Dönüş vektörü sensöründen alınan güncel yönü tutar.
class CustomSensorEventListener(
    private val context: Context
) : SensorEventListener {
    companion object {
        private const val TAG = "CustomSensorEventListener"
    }

    private var currentBearing: Float = 0.0f

    /**
     * Reused on every event, so onSensorChanged allocates no new arrays.
     */
    private val rotationMatrix = FloatArray(9)

    private val orientationAngles = FloatArray(3)

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            if (it.sensor?.type == Sensor.TYPE_ROTATION_VECTOR) {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)

                SensorManager.getOrientation(rotationMatrix, orientationAngles)

                // The azimuth is in radians from -π to π, so the bearing ranges from -180 to 180.
                // For example, 1.5708 rad gives 90.
                currentBearing = Math.toDegrees(orientationAngles[0].toDouble()).toFloat()
            }
        }

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { }


    fun getBearing() = currentBearing

}
