package com.dorvedor.mon.data.repository.base

/** The shared repositories that every patient screen reaches: the session and the profile. */
fun defaultSharedIds(): Array<SharedId> = arrayOf(SharedId.LOGGED_OUT, SharedId.USER_PROFILE)
