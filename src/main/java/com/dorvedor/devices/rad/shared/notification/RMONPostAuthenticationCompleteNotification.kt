package com.dorvedor.devices.rad.shared.notification

import com.dorvedor.devices.rad.shared.ipc.IpcNotification

/** The device has been authenticated and set up; it is ready for use. */
class RMONPostAuthenticationCompleteNotification : RMONNotification(IpcNotification.POST_AUTHENTICATION_COMPLETE)
