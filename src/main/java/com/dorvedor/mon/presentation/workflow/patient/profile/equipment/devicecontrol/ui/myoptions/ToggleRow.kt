/*
 * Renders a card row with a text label and a trailing switch for one on/off setting, and finds the
 * label text at runtime from a resource name. The row keeps no state of its own: tapping the row
 * or the switch only reports the new value through onCheckedChange, and the caller must pass that
 * value back as isChecked for the switch to move.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dorvedor.mon.R
import com.dorvedor.mon.common.R as CommonR
import android.util.Log
import theme.Dimens
import theme.LocalAppTypography
import theme.toTextStyle
import theme.AppTheme

@Composable
fun ToggleRow(rowLabelStringKey: String, isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Card(modifier = Modifier.padding(bottom = Dimens.medium2)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.medium2)
                .clickable { onCheckedChange(!isChecked) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is looked up by its string resource name; unknown keys fall back to an empty string.
            val labelResId = try {
                // Only NoSuchFieldException is caught here, so any other reflection failure
                // propagates out of the composable.
                val declaredField = R.string::class.java.getDeclaredField(rowLabelStringKey)
                // The field is static, so the object passed to getInt is ignored and the int that
                // is read is the resource id.
                declaredField.getInt(declaredField)
            } catch (e: NoSuchFieldException) {
                Log.d("com.dorvedor.mon.ui", "Resource not found: $rowLabelStringKey")
                CommonR.string.empty_string
            }
            Text(
                text = stringResource(labelResId),
                style = LocalAppTypography.current.body.toTextStyle()
            )
            // Takes all leftover width, which pushes the switch to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Switch(checked = isChecked, onCheckedChange = { onCheckedChange(it) })
        }
    }
}

@Preview
@Composable
private fun ToggleRowPreviewChecked() {
    AppTheme {
        ToggleRow(rowLabelStringKey = "empty_string", isChecked = true, onCheckedChange = {})
    }
}

@Preview
@Composable
private fun ToggleRowPreviewUnChecked() {
    AppTheme {
        ToggleRow(rowLabelStringKey = "empty_string", isChecked = false, onCheckedChange = {})
    }
}
