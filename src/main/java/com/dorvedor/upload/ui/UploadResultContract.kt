/*
 * Launches the upload activity with the sensor's serial number, firmware version and MAC address
 * as string extras. It turns the activity's reply back into an UploadResult.
 */
package com.dorvedor.upload.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.dorvedor.upload.bluetooth.NightOwlSensor

/** Opens the sleep test's recording and upload for a sensor; its result tells how the flow ended. */
class UploadResultContract : ActivityResultContract<NightOwlSensor, UploadResult?>() {
    /**
     * Only the three identity strings travel in the intent, not the sensor object itself.
     */
    override fun createIntent(context: Context, input: NightOwlSensor): Intent =
        Intent(context, UploadMainActivity::class.java)
            .putExtra(SENSOR_SERIAL_NUMBER, input.serialNumber)
            .putExtra(SENSOR_FIRMWARE_VERSION, input.firmwareVersion)
            .putExtra(SENSOR_MAC_ADDRESS, input.macAddress)

    /**
     * A code other than RESULT_OK, a missing intent or a missing extra gives null. A name not
     * found in UploadResult makes valueOf throw.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): UploadResult? =
        intent?.getStringExtra(RESULT)?.takeIf { resultCode == Activity.RESULT_OK }?.let { UploadResult.valueOf(it) }

    companion object {
        const val SENSOR_SERIAL_NUMBER = "com.dorvedor.upload.ui.UploadResultContract.SENSOR_SERIAL_NUMBER"
        const val SENSOR_FIRMWARE_VERSION = "com.dorvedor.upload.ui.UploadResultContract.SENSOR_FIRMWARE_VERSION"
        const val SENSOR_MAC_ADDRESS = "com.dorvedor.upload.ui.UploadResultContract.SENSOR_MAC_ADDRESS"
        const val RESULT = "com.dorvedor.upload.ui.UploadResultContract.RESULT"
    }
}
