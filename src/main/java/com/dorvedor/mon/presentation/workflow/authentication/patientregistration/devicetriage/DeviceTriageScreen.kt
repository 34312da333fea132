/*
 * Lists the ways a new patient can go on, with one button per entry of the map.
 */
package com.dorvedor.mon.presentation.workflow.authentication.patientregistration.devicetriage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.R
import kotlinx.collections.immutable.PersistentMap

/** Whether the new patient has a machine: each option's label, tapped, hands its route to [onNavigate]. */
@Composable
fun DeviceTriageScreen(routeOptions: PersistentMap<String, Int>, onNavigate: (Int) -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.device_triage_title), style = MaterialTheme.typography.headlineSmall)
        // Buttons follow the map's iteration order. The keys are the shown labels, so two options
        // cannot share a label, and the Int route is passed unchanged to onNavigate.
        routeOptions.forEach { (label, route) ->
            OutlinedButton(onClick = { onNavigate(route) }, modifier = Modifier.fillMaxWidth()) { Text(label) }
        }
    }
}
