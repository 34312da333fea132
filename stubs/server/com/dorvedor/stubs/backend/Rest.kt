/* STAND-IN: part of the back-end replacement (BackendServer): the REST API and the patient-portal calls. */
package com.dorvedor.stubs.backend

object Rest {
    fun install(server: BackendServer) {
    }
}
