package com.dorvedor.mon.presentation.ui.base

/** The repository of a screen that reaches nothing but the shared base (its analytics). */
open class ScreenContract(appComponent: AppComponent) : BaseRepository(appComponent)
