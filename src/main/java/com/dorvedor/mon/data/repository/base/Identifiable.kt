/*
 * Lets callers key items by an integer id.
 */
package com.dorvedor.mon.data.repository.base

/** Something known by a number of its own. */
interface Identifiable {
    val id: Int
}
