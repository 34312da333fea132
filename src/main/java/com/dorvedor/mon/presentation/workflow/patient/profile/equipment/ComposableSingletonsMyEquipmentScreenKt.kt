/*
 * Holds two identical spacer lambdas for lazy list items and two MyEquipmentScreen calls with null
 * data and no-op callbacks. The two calls differ only in the fourth flag.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.Dimens

object ComposableSingletonsMyEquipmentScreenKt {

    /**
     * A Spacer has no content, so padding on every side gives it a size of twice
     * Dimens.screenPadding in each direction.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(Dimens.screenPadding))
    }

    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(Dimens.screenPadding))
    }

    /**
     * Passes true as the fourth flag, where lambda4 passes false.
     */
    internal val lambda3: @Composable () -> Unit = {
        MyEquipmentScreen(null, null, false, true, false, true, {}, {}, {}, {})
    }

    internal val lambda4: @Composable () -> Unit = {
        MyEquipmentScreen(null, null, false, false, false, true, {}, {}, {}, {})
    }
}
