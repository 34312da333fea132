package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual

import android.os.Bundle
import com.dorvedor.mon.R
import com.dorvedor.mon.apollo.type.FgSeries
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/**
 * The manual machine update, for the machine series in its extras: the way to add a machine
 * without Bluetooth. Its screen (DeviceUpdateScreen) is not joined yet; this is its entry.
 */
class DeviceUpdateActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        setToolbarTitle(R.string.device_update_title)
    }

    companion object {
        const val EXTRA_DEVICE_TYPE = "com.dorvedor.mon.connection.device_type"

        fun createBundleForDeviceType(fgSeries: FgSeries): Bundle = Bundle().apply { putSerializable(EXTRA_DEVICE_TYPE, fgSeries) }
    }
}
