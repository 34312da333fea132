/*
 * Forwards a tap on the AirSense 10 item to the fragment as an AirSense 10 selection.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.device



class SelectAirSense10Listener(val fragment: SelectDeviceFragment) : SelectDeviceAdapter.OnItemClickListener {
    override fun onItemClick() {
        fragment.applySelection(SelectDeviceViewModel.AirSenseSelection.AIRSENSE_10_SELECTED)
    }
}
