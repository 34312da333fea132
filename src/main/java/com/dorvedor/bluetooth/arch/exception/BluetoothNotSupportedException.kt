/*
 * Declares a checked exception type that carries no message or cause.
 */
package com.dorvedor.bluetooth.arch.exception

class BluetoothNotSupportedException : Exception()
