package com.dorvedor.mon.presentation.ui.base

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The threads that the repositories' network tasks run on. */
class AppExecutors(val networkIO: Executor = Executors.newCachedThreadPool())
