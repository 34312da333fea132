/*
 * File helpers: bundled assets are read as text, and JSON written with Gson into a given directory
 * can be read back or removed.
 */
package com.dorvedor.mon.common

import android.content.Context
import com.google.gson.Gson
import java.io.File

/** Reads the app's bundled assets, and keeps JSON files in a folder of the app (e.g. a downloaded catalogue). */
object AssetReader {
    /**
     * Throws when the asset is missing; use closes the reader either way.
     */
    fun readAsString(context: Context, path: String): String = context.assets.open(path).bufferedReader().use { it.readText() }

    /** The text of [fileName] in [dir], or null when there is none. */
    fun readText(dir: File, fileName: String): String? = File(dir, fileName).takeIf { it.exists() }?.readText()

    /** Writes [content] as JSON to [fileName] in [dir]; false when it could not. */
    fun write(dir: File, content: Any, fileName: String): Boolean =
        runCatching { File(dir, fileName).writeText(Gson().toJson(content)) }.isSuccess

    /**
     * False when the file did not exist or could not be removed.
     */
    fun delete(dir: File, fileName: String): Boolean = File(dir, fileName).delete()
}
