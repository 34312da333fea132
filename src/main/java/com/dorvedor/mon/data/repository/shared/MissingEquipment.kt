/*
 * Enumerates two values, FG and MASK, with no data or behavior.
 */
package com.dorvedor.mon.data.repository.shared

enum class MissingEquipment {
    FG,
    MASK
}
