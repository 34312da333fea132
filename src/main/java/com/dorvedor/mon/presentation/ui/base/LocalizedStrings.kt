package com.dorvedor.mon.presentation.ui.base

/** The app's string of [name] (0 when there is none); [revision] is the revision of its wording, which this build's strings do not carry. */
fun RMONApplication.Companion.getLocalizedStringId(revision: Int, name: String): Int =
    instance.resources.getIdentifier(name, "string", instance.packageName)
