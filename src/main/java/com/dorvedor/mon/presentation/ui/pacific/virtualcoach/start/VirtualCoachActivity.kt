/*
 * A pass-through screen: it forwards its extras to the machine setup and closes at once.
 */
package com.dorvedor.mon.presentation.ui.pacific.virtualcoach.start

import android.content.Intent
import android.os.Bundle
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.pacific.virtualcoach.machinesetup.MachineSetupActivity

/** The virtual coach's start: it opens the coach's machine setup with the caller's extras (its initiator). */
class VirtualCoachActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, MachineSetupActivity::class.java).putExtras(intent.extras ?: Bundle()))
        // Closing here keeps this screen off the back stack.
        finish()
    }
}
