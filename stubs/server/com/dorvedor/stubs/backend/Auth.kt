/* STAND-IN: part of the back-end replacement (BackendServer): sign-in (the identity provider). */
package com.dorvedor.stubs.backend

object Auth {
    fun install(server: BackendServer) {
    }
}
