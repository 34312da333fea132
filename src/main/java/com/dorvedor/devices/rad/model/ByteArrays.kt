package com.dorvedor.devices.rad.model

/** These bytes followed by the others. */
fun ByteArray.append(other: ByteArray): ByteArray = this + other

/** Lower-case hex, two digits a byte. */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
