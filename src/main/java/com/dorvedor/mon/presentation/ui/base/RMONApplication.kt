/*
 * Holds the process-wide entry points. onCreate publishes the instance, points the file log at the
 * app's files directory and builds the component. The companion and the holder then reach strings,
 * the component and error reporting through that instance, so none of them may be used before
 * onCreate has run.
 */
package com.dorvedor.mon.presentation.ui.base

import android.app.Application
import android.widget.Toast
import androidx.annotation.StringRes
import com.dorvedor.mon.common.log.AppFileLog
import com.dorvedor.mon.common.log.Logger

/** The application: it creates the [AppComponent] that every screen and repository is built from. */
class RMONApplication : Application() {
    /** Set when the year changes, for the year-end sheet to load its screens again when it next shows. */
    var yearChangePending = false

    private lateinit var component: AppComponent

    /** The password typed at sign-in, kept for the screens that ask for it again. */
    var password: String? = null

    override fun onCreate() {
        super.onCreate()
        // Set before the component is built, so any code that the component's construction reaches
        // through instance already finds it.
        instance = this
        AppFileLog.directory = filesDir
        component = AppComponent(this)
    }

    fun getLanguageResource(@StringRes id: Int): String = getString(id)

    /**
     * Reads the whole asset as text, and use closes the reader; a missing path throws.
     */
    fun readAssetJson(path: String): String = assets.open(path).bufferedReader().use { it.readText() }

    /**
     * Reports first, then shows the message, or the throwable's description when it has no
     * message.
     */
    fun reportErrorAndShowToast(throwable: Throwable) {
        ApplicationComponentsHolder.reportException(throwable)
        Toast.makeText(this, throwable.message ?: throwable.toString(), Toast.LENGTH_LONG).show()
    }

    /** The component and the app's strings for classes that hold no context. */
    object ApplicationComponentsHolder {
        fun getString(@StringRes id: Int): String = instance.getString(id)

        fun reportException(throwable: Throwable) {
            Logger.e("com.dorvedor.mon.error", throwable.toString(), throwable)
            appComponent().analyticsReporter.recordException(throwable)
        }
    }

    companion object {
        /**
         * Reading it before onCreate throws, as an unset lateinit does.
         */
        lateinit var instance: RMONApplication
            private set

        fun appComponent(): AppComponent = instance.component

        fun getAppComponents(): AppComponent = appComponent()

        fun getString(@StringRes id: Int): String = instance.getString(id)

        /**
         * An absent version name gives an empty string.
         */
        fun getVersionName(): String =
            instance.packageManager.getPackageInfo(instance.packageName, 0).versionName ?: ""
    }
}
