package com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual

import com.dorvedor.mon.data.net.patient.api.UrlResolver
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.data.repository.shared.SessionRepository
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository

/** The manual entry of a machine's numbers. */
class DeviceUpdateRepository(appComponent: AppComponent) : BaseRepository(appComponent, SharedId.LOGGED_OUT) {
    /** A signed-in patient replaces their machine; a patient who is not signed in sets up a first one. */
    val isUpdateDevice: Boolean
        get() = (repositoryMap[SharedId.LOGGED_OUT] as SessionRepository).isSignedIn

    /** The machines' product information page in [language], on the back end. */
    fun getProductInformationUrl(language: String): String? = UrlResolver.resolve("product-information/$language")
}
