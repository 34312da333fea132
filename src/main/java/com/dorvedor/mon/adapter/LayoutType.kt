package com.dorvedor.mon.adapter

/** The kinds of rows of a [ContentAdapter]. */
enum class LayoutType { SELECTABLE_EDIT_TEXT, RADIO_BUTTON, TEXT, IMAGE, VIDEO }
