/*
 * Runs the app once against a local stub server and records its first screen. It starts the stub
 * on a free port and points the mywayapp.baseUrl property at it. It then builds MainActivity under
 * Robolectric, drains the main looper, prints the current navigation destination, and draws the
 * decor view into a PNG under target. StubServer.stop runs in finally, so a failure anywhere still
 * shuts the stub down.
 */
package com.pridavik.mywayapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.pridavik.mywayapp.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`; not
 * part of the normal test run): the stub
 * servers on 127.0.0.1, MyApp + MainActivity under Robolectric to the first screen, a screenshot
 * (app/target/start-screenshot.png) and the visible destination.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val port = StubServer.start(0)
        System.setProperty("mywayapp.baseUrl", "http://127.0.0.1:$port")
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
            val destination = host.navController.currentDestination!!
            println("Visible destination: ${activity.resources.getResourceEntryName(destination.id)} (${destination.displayName})")
            val root = activity.window.decorView
            // coerceAtLeast(1) keeps createBitmap from throwing when the decor view has not been
            // laid out and reports zero width or height.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start-screenshot.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            StubServer.stop()
        }
    }
}
