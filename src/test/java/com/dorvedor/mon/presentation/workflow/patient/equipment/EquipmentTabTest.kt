package com.dorvedor.mon.presentation.workflow.patient.equipment

import com.dorvedor.mon.idleUntil
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvedor.mon.R
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.pacific.connection.setup.BluetoothSetupManualActivity
import com.dorvedor.stubs.backend.Auth
import com.dorvedor.stubs.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class EquipmentTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = BackendServer().start()
    private val app get() = ApplicationProvider.getApplicationContext<RMONApplication>()

    /** Signed in, on a network that reaches the internet (the actions that need one check it). */
    @Before
    fun signIn() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        RMONApplication.appComponent().settings().setUrl(server.url)
        runBlocking { (RMONApplication.appComponent().sharedRepository(SharedId.LOGGED_OUT) as SessionRepository).login(Auth.email, Auth.password) }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theTabShowsTheMachineAndMaskAndPairBluetoothStartsThePairing() {
        ActivityScenario.launch(EquipmentActivity::class.java)
        idleUntil { compose.onAllNodesWithTag("MyEquipmentModel").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("MyEquipmentModel").assertTextEquals("AirSense 11")
        compose.onNodeWithTag("MyEquipmentMaskModel").assertTextEquals("Full face mask F20")

        compose.onNodeWithText(app.getString(R.string.my_equipment_pair_bluetooth)).performScrollTo().performClick()
        compose.waitForIdle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BluetoothSetupManualActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra(BluetoothSetupManualActivity.INTENT_GO_TO_LAST_STEP, false))
    }
}
