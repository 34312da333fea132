/*
 * Reads a whole asset into a string and closes the reader; a missing asset throws IOException.
 */
package fileutils

import android.content.Context

object FileUtils {
    /** The text of the app's asset [fileName]. */
    fun readFileAsString(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}
