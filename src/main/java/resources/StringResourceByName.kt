/*
 * Looks up an app string by its resource name through the composition's Context.
 */
package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** The app's string of resource name [name]; empty where there is none. */
@Composable
fun stringResource(name: String): String {
    val context = LocalContext.current
    val id = context.resources.getIdentifier(name, "string", context.packageName)
    // getIdentifier gives 0 when no such string exists, so 0 yields empty text.
    return if (id == 0) "" else context.getString(id)
}
