package com.dorvedor.mon.presentation.ui.livedata

import androidx.lifecycle.MutableLiveData

/** A live value that starts with [initial]. */
open class Observable<T>(initial: T) : MutableLiveData<T>(initial)
