/*
 * Runs the Bluetooth setup guide through the Activity Result API. createIntent starts the guide in
 * coordinator mode with the input's options, and parseResult turns the result code and the
 * returned extra into a SetupOutput.
 */
package com.dorvedor.setup.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.dorvedor.mon.presentation.ui.pacific.connection.setup.BluetoothSetupManualActivity
import com.dorvedor.mon.presentation.ui.pacific.connection.setup.BluetoothSetupManualActivity.ActivityResultCode

/**
 * The machine's Bluetooth setup guide, run for a result: the guide (BluetoothSetupManualActivity in
 * coordinator mode) hands back how it ended instead of going on to pairing.
 */
class SetupContract : ActivityResultContract<SetupContract.SetupInput, SetupContract.SetupOutput>() {
    class SetupInput(
        val setupKey: String,
        val version: Int,
        val machine: String?,
        val startAtLastStep: Boolean,
        val isFromCoaching: Boolean
    )

    /**
     * SetupComplete and UnknownEquipment are plain classes, so no two instances are equal; check
     * them by type.
     */
    sealed interface SetupOutput {
        /** Bluetooth is on: pairing may start. */
        class SetupComplete : SetupOutput

        /** The guide was left: stay where the flow is. */
        data object StayOnDiscover : SetupOutput

        /** The account has no machine the guide can set up. */
        class UnknownEquipment : SetupOutput
    }

    /**
     * The coordinator flag is always set, so the guide hands back a result instead of going on to
     * pairing.
     */
    override fun createIntent(context: Context, input: SetupInput): Intent =
        Intent(context, BluetoothSetupManualActivity::class.java)
            .putExtra(BluetoothSetupManualActivity.EXTRA_COORDINATOR_MODE, true)
            .putExtra(BluetoothSetupManualActivity.INTENT_GO_TO_LAST_STEP, input.startAtLastStep)
            .putExtra(BluetoothSetupManualActivity.IS_FROM_COACHING, input.isFromCoaching)

    override fun parseResult(resultCode: Int, intent: Intent?): SetupOutput {
        // A null intent or a missing extra leaves result null, which falls through to
        // StayOnDiscover.
        val result = intent?.getSerializableExtra(BluetoothSetupManualActivity.EXTRA_RESULT)
        return when {
            // The result code is checked first. Any code but RESULT_OK, such as RESULT_CANCELED
            // after the back button, gives StayOnDiscover whatever the extra holds.
            resultCode != Activity.RESULT_OK -> SetupOutput.StayOnDiscover
            // The extra is compared with == against ActivityResultCode values, so only
            // BluetoothEnabled and MissingFg map to outputs of their own.
            result == ActivityResultCode.BluetoothEnabled -> SetupOutput.SetupComplete()
            result == ActivityResultCode.MissingFg -> SetupOutput.UnknownEquipment()
            else -> SetupOutput.StayOnDiscover
        }
    }
}
