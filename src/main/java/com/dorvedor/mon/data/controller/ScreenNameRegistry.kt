/*
 * A lookup from a screen key to its analytics name, also exposed as params. Only one screen is
 * listed.
 */
package com.dorvedor.mon.data.controller

/**
 * The analytics names of the screens, by the screens' internal keys. A key the registry doesn't
 * name is logged as it is.
 */
object ScreenNameRegistry {
    class ScreenName(val name: String)

    val screenNames: Map<String, ScreenName> = mapOf("ActivationCodeFragment" to ScreenName("Activation code"))
    val params: Map<String, ScreenName> get() = screenNames
}
