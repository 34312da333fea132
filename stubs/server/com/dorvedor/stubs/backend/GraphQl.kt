/* STAND-IN: part of the back-end replacement (BackendServer): the AppSync GraphQL endpoint. */
package com.dorvedor.stubs.backend

object GraphQl {
    fun install(server: BackendServer) {
    }
}
