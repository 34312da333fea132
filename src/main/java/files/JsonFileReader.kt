/*
 * Reads a whole asset as text; use closes the stream, and a missing file throws IOException.
 */
package files

import android.content.Context

/** Reads a bundled JSON file of the app's assets. */
object JsonFileReader {
    fun read(context: Context, fileName: String): String = context.assets.open(fileName).bufferedReader().use { it.readText() }
}
