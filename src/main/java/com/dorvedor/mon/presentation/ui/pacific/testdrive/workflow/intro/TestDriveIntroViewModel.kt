/*
 * Holds the test-drive intro screen's `event` stream for CONTINUE and CANCEL, with no logic of its
 * own. `factory` builds it with no arguments. It passes its fixed list of shared ids to the base
 * class, which supplies `repositoryMap`.
 */
package com.dorvedor.mon.presentation.ui.pacific.testdrive.workflow.intro

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.AppRepository
import com.dorvedor.mon.presentation.ui.base.RMONApplication

import livedata.SingleLiveEvent

import viewmodel.BaseViewModel

class TestDriveIntroViewModel :
    BaseViewModel<AppRepository>(
        AppRepository::class.java,
        RMONApplication.appComponent(),
        *sharedIds
    ) {

    companion object {
        /**
         * The two arrays are joined with `plus` into one array and spread into the base
         * constructor. APP_DEPRECATION is listed in both of them.
         */
        private val sharedIds = arrayOf(
            SharedId.GET_EQUIPMENT,
            SharedId.SERVER_NOTIFICATION,
            SharedId.POLICY_ACCEPTANCE,
            SharedId.APP_DEPRECATION,
            SharedId.DATA_SYNC,
            SharedId.ONBOARDING
        ) +
            arrayOf(
                SharedId.ANALYTICS,
                SharedId.COOKIE_CONSENT,
                SharedId.LOGGED_OUT,
                SharedId.ROOT_DETECTION,
                SharedId.APP_DEPRECATION,
                SharedId.IN_APP_UPDATE
            )

        val factory = viewModelFactory {
            initializer {
                TestDriveIntroViewModel()
            }
        }
    }

    enum class Event { CONTINUE, CANCEL }

    /**
     * The map lookup runs only on the first read of this property, not at construction.
     */
    private val lazyState by lazy { repositoryMap[SharedId.GET_EQUIPMENT] }

    val event = SingleLiveEvent<Event>()
}
