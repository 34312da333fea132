/*
 * Forwards a tap on the AirSense 11 item to the fragment as an AirSense 11 selection.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.device



class SelectAirSense11Listener(val fragment: SelectDeviceFragment) : SelectDeviceAdapter.OnItemClickListener {
    override fun onItemClick() {
        fragment.applySelection(SelectDeviceViewModel.AirSenseSelection.AIRSENSE_11_SELECTED)
    }
}
