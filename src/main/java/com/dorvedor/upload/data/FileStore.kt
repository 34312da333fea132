/*
 * Keeps the test drive's received lines as one text file under a fixed name in the given folder,
 * replaced on each save. Write failures go both to the log and to the recorder the caller
 * supplies.
 */
package com.dorvedor.upload.data

import com.dorvedor.mon.common.log.Logger
import java.io.File
import java.io.IOException

/** The sensor test drive's file: the lines it received, under [dataDir]. */
class FileStore private constructor(private val dataDir: File, private val dependencies: Dependencies) {
    /** What the store reports to. */
    fun interface Dependencies {
        fun recordException(e: Exception)
    }

    private val testDriveFile get() = File(dataDir, TEST_DRIVE_FILE)

    /**
     * True when no file is left afterwards: it was already absent, or it was deleted now.
     */
    fun deleteTestDriveData(): Boolean = !testDriveFile.exists() || testDriveFile.delete()

    /** False when there is nothing to save or the file can't be written. */
    fun saveTestDriveData(lines: List<String>): Boolean {
        if (lines.isEmpty()) return false
        return try {
            // Lines are joined with newlines and no trailing newline, and writeText replaces any
            // earlier content.
            testDriveFile.writeText(lines.joinToString("\n"))
            true
        } catch (e: IOException) {
            Logger.e("FileStore", "saving the test drive failed", e)
            dependencies.recordException(e)
            false
        }
    }

    companion object {
        private const val TEST_DRIVE_FILE = "night_owl_test_drive.csv"

        operator fun invoke(dataDir: File, dependencies: Dependencies) = FileStore(dataDir, dependencies)
    }
}
