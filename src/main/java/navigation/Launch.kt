package navigation

import android.app.Activity
import android.content.Intent
import com.dorvedor.mon.presentation.ui.navigation.ActivityLauncher
import com.dorvedor.mon.utils.Transition

/** Opens the screen of [intent] from this one. */
fun Activity.launch(intent: Intent, transition: Transition) = ActivityLauncher.start(this, intent, transition)
