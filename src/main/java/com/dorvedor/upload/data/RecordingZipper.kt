/*
 * Walks a folder tree depth first and writes each regular file as one zip entry. A running byte
 * count is threaded through the recursion and returned.
 */
package com.dorvedor.upload.data

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Puts a recording's folder into a zip. */
object RecordingZipper {
    /**
     * Adds [folder]'s files under their paths relative to [base] to [out]; returns [size] plus the
     * bytes added.
     */
    fun zipRecording(folder: File, base: File, out: ZipOutputStream, size: Long): Long {
        var total = size
        // Sorting by name gives the same entry order on every run. A folder that lists as null is
        // skipped.
        folder.listFiles()?.sortedBy { it.name }?.forEach { file ->
            if (file.isDirectory) {
                total = zipRecording(file, base, out, total)
            } else {
                out.putNextEntry(ZipEntry(file.relativeTo(base).path))
                total += file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
        return total
    }
}
