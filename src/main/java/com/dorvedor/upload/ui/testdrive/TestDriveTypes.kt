/*
 * Small types for the test drive: result routes that carry their own names as strings, the user's
 * actions and the test drive's states. An adapter sends file store failures to the sleep test's
 * analytics reporter.
 */
package com.dorvedor.upload.ui.testdrive

import com.dorvedor.upload.data.FileStore
import com.dorvedor.upload.di.UploadComponent

/** Where the sleep test goes after the sensor's test drive: its result, by the test drive's quality. */
enum class TestDriveRoute(val route: String) {
    AnyToNastGoodQuality("AnyToNastGoodQuality"),
    AnyToNastBadQuality("AnyToNastBadQuality"),
    AnyToNastSkipped("AnyToNastSkipped"),
}

enum class TestDriveAction { Start, Stop, TryAgain }

enum class TestDriveState { Idle, Running, Success, Failed }

/** The file store reports its failures to the sleep test's analytics. */
class FileStoreDependencies(private val component: UploadComponent) : FileStore.Dependencies {
    override fun recordException(e: Exception) = component.analyticsReporter.recordException(e)
}
