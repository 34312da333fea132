/*
 * Runs once, in order: starts the server, sets the URL, signs in when asked, starts the launcher,
 * idles for about three seconds and then draws the decor view to a PNG.
 */
package com.dorvedor.mon

import android.app.Activity
import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.authentication.launch.LaunchActivity
import com.dorvedor.stubs.backend.BackendServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command (not part of the test suite): starts the back-end stand-in, points the
 * app at it, launches the launcher Activity under Robolectric and saves the screen it shows as
 * target/start.png. With -Dstart.email and -Dstart.password it signs in first (as the sign-in screen
 * does), and target/start.png shows where the launcher leads then.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartProgram {
    @Test
    fun start() {
        val server = BackendServer().start()
        RMONApplication.appComponent().settings().setUrl(server.url)
        val email = System.getProperty("start.email")
        val password = System.getProperty("start.password")
        // Both properties are needed, and with either one missing the launcher starts signed out.
        if (email != null && password != null) {
            val session = RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository
            // The login outcome's result is printed, so a failed sign-in shows in the output
            // without stopping the run.
            println("Sign-in: " + runBlocking { session.login(email, password) }.result)
        }
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        var activity: Activity = launch.get()
        // A signed-in start goes on to another screen: that one is shown
        shadowOf(ApplicationProvider.getApplicationContext<RMONApplication>()).nextStartedActivity?.let {
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
        }
        // Thirty rounds of a 100 ms real sleep plus main-looper idling, about 3 s in all, let
        // answers from the server's thread reach the screen.
        repeat(30) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        // The path is relative, so the file lands in a target folder under the working directory,
        // and that folder has to exist for the stream to open.
        val file = File("target/start.png")
        // The NATIVE graphics mode set on the class lets drawToBitmap produce real pixels; PNG is
        // lossless, so the quality value of 100 has no effect.
        file.outputStream().use { activity.window.decorView.rootView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of ${activity.javaClass.simpleName} saved to ${file.absolutePath}")
        server.stop()
    }
}
