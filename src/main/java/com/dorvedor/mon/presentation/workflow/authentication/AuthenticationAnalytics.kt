package com.dorvedor.mon.presentation.workflow.authentication

import com.dorvedor.mon.presentation.ui.base.BaseViewModel

/** Logs the screen of [target] (a fragment or an activity) under its class name. */
fun BaseViewModel<*>.logScreenName(target: Any) = appComponent.analyticsReporter.logScreenName(target.javaClass.simpleName)
