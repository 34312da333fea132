package com.dorvedor.mon

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The app pointed at the back-end stand-in, online unless [online] is false, with the stand-in's patient signed in unless [signedIn] is false. */
@RunWith(RobolectricTestRunner::class)
abstract class OnBackEnd(private val signedIn: Boolean = true, private val online: Boolean = true) {
    @get:Rule
    val compose = createEmptyComposeRule()

    val server = BackendServer().start()
    val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()
    /**
     * These are read from the server's state object on each access, so edits made through them
     * change what the server answers next.
     */
    val wrapper: JsonObject get() = server.state.getAsJsonObject("getPatientWrapper")
    val patient: JsonObject get() = wrapper.getAsJsonObject("patient")
    val session get() = RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository

    /** The screen the test drives. */
    lateinit var screen: ActivityScenario<out Activity>

    @Before
    fun pointAtServer() {
        // Connectivity comes first, then the URL and only then sign-in, so the login call is sent
        // to this instance's server.
        if (online) goOnline()
        RMONApplication.appComponent().settings().setUrl(server.url)
        if (signedIn) runBlocking { session.login(Auth.email, Auth.password) }
    }

    @After
    fun stop() = server.stop()

    /** On a network that reaches the internet, as a phone's is, for the app's connectivity checks. */
    fun goOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // A fresh capabilities object holding only the internet capability, attached to the
        // network that is currently active.
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    /** The next screen the program started (waiting for it while the stand-in answers). */
    fun nextStarted(): Intent {
        var started: Intent? = null
        // Polls until Robolectric has recorded a start; the !! throws if none came within
        // idleUntil's 15 s.
        idleUntil { started = shadowOf(app).nextStartedActivity; started != null }
        return started!!
    }

    /** The next screen that the app starts, which Robolectric only records: launched in place of [screen]; its class. */
    fun openStarted(): String? {
        val intent = nextStarted()
        // The previous scenario is closed first so only one driven screen is alive; on the first
        // call there is none to close.
        if (::screen.isInitialized) screen.close()
        screen = ActivityScenario.launch<Activity>(intent)
        return intent.component?.className
    }

    fun waitForText(text: String) {
        // First waits for the text to be present at all, then asserts on the first of what may be
        // several matches.
        idleUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text).onFirst().assertExists()
    }

    fun click(text: String) {
        waitForText(text)
        // onNodeWithText needs exactly one match, so click fails when the text appears more than
        // once.
        compose.onNodeWithText(text).performClick()
    }
}
