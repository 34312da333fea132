/*
 * Wraps a RemoteErrorType in an IOException whose message is the type's typeName.
 */
package com.dorvedor.remote.patient.error

import java.io.IOException

class RemoteServerException(
    val errorType: RemoteErrorType,
) : IOException(errorType.typeName)
