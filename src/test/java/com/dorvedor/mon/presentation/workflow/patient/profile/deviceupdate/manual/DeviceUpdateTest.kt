package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual

import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.DeviceSetupRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DeviceUpdateTest {
    private val server = BackendServer().start()

    @Before
    fun pointAtServer() = RMONApplication.appComponent().settings().setUrl(server.url)

    @After
    fun stop() = server.stop()

    private fun validate(viewModel: DeviceUpdateViewModel, serial: String, device: String) = viewModel.run {
        updateSerialNumber(serial)
        updateDeviceNumber(device)
        validateDevice()
        val end = System.currentTimeMillis() + 5_000
        while (progressViewState.value!!.isLoading && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        progressViewState.value!!.response!!
    }

    @Test
    fun theMachineOfTheRightNumbersIsFoundAndAWrongDeviceNumberIsRefused() {
        val viewModel = DeviceUpdateViewModel()

        val wrong = validate(viewModel, "22255109940", "1")
        assertEquals(false to "INVALID_DATA", wrong.isSuccessful to wrong.stringErrorCode)

        val found = validate(viewModel, "22255109940", "39001")
        assertEquals(true to "series11", found.isSuccessful to found.content!!.deviceSeries)
        val shared = RMONApplication.appComponent().sharedRepository(SharedId.DEVICE_SETUP) as DeviceSetupRepository
        assertEquals("Series 11 machine", shared.setupDeviceModel!!.localizedName)
    }
}
