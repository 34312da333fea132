package unnamed

import androidx.lifecycle.LifecycleOwner
import com.dorvedor.mon.common.log.AppFileLog
import flows.FlowObserver
import kotlinx.coroutines.flow.Flow

/** A screen that names itself for the analytics. */
interface ScreenNameProvider {
    fun screenName(): String
}

/** The analytics' screen names, by the class that shows the screen. */
object ScreenNameRegistry {
    val screenNames: Map<String, String> = mapOf("ActivationCodeFragment" to "Activation code")
}

/** Logs [message] to the app's file log when [condition] fails, and goes on. */
fun softAssert(condition: Boolean, type: AppFileLog.LogType, message: String) {
    if (!condition) AppFileLog.log(type, message)
}

/** Hands each event of [events] to [onEvent] while [owner] is started. */
fun <T> observeEvent(owner: LifecycleOwner, events: Flow<T>, onEvent: (T) -> Unit) = FlowObserver.observe(owner, events, onEvent)
