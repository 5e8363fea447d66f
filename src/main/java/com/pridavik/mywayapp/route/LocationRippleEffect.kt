package com.pridavik.mywayapp.route

import android.animation.ValueAnimator
import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

class LocationRippleEffect(private val googleMap: GoogleMap) {

    private val rippleCircles: MutableList<Circle> = mutableListOf()
    private val rippleAnimators: MutableList<ValueAnimator> = mutableListOf()
    private val WAVE_COUNT = 3
    private val DURATION = 6000L // duración (en ms)
    private val MAX_RADIUS = 120f // radio máximo (en metros)

    /**
     * start() first clears any earlier ripple, so repeated calls never stack circles or animators.
     */
    fun start(location: LatLng) {
        // Cancela y limpia la animación anterior
        stop()

        for (i in 0 until WAVE_COUNT) {
            // Crea CircleOptions con radio inicial
            val circle = googleMap.addCircle(
                CircleOptions()
                    .center(location)
                    .radius(0.0)
                    .strokeColor(Color.parseColor("#CCFF0000"))  // rojo con 80% opacidad
                    .fillColor(Color.parseColor("#44FF0000"))    // rojo claro con 27% opacidad
                    .strokeWidth(0.1f)
            )
            rippleCircles.add(circle)

            // Animación de radio de 0 a MAX_RADIUS
            val animator = ValueAnimator.ofFloat(0f, MAX_RADIUS).apply {
                duration = DURATION
                // Animators repeat until stop() cancels them.
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                // Calcula un delay según la onda, para que cada onda tenga un inicio distinto
                startDelay = (i * DURATION / WAVE_COUNT)
                addUpdateListener { anim ->
                    val radius = anim.animatedValue as Float
                    // The fill alpha falls linearly from 128 at radius 0 to 0 at MAX_RADIUS, for
                    // example 64 at 60 m. It replaces the alpha of the initial fill color.
                    val alpha = (1 - radius / MAX_RADIUS) * 128 // De 128 a 0 (mitad opaco)
                    circle.radius = radius.toDouble()
                    circle.fillColor = Color.argb(alpha.toInt(), 255, 0, 0)
                }
            }
            animator.start()
            rippleAnimators.add(animator)
        }
    }

    /**
     * With empty lists this does nothing, which lets start() call it on every run.
     */
    fun stop() {
        rippleAnimators.forEach { it.cancel() }
        rippleAnimators.clear()
        rippleCircles.forEach { it.remove() }
        rippleCircles.clear()
    }
}
