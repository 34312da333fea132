package com.dorvedor.mon.data.repository.base

/** Where a request takes its answer from. */
enum class CachePolicy {
    /** The server's answer, fresh. */
    NetworkFirst
}
