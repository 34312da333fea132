/*
 * Defines the row models a ContentAdapter shows and the callbacks it uses. Each selectable row
 * keeps one PickerDialog for its ChoiceOptions. On a click, the adapter hands the row's position,
 * that dialog and the shown value to the row's ItemClickListener. PickerDialog.show reports the
 * chosen value to a ValueUpdateListener. Radio answers read their checked position through a
 * function on every bind.
 */
package com.dorvedor.mon.adapter.model

import android.app.AlertDialog
import com.dorvedor.mon.adapter.LayoutType
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/** A row of a [com.dorvedor.mon.adapter.ContentAdapter]. */
abstract class ContentViewModel(val layoutType: LayoutType) {

    fun interface ValueUpdateListener<T> {
        fun onValueUpdated(value: T)
    }

    fun interface ValueGetter<T> {
        fun getValue(): T
    }

    interface ItemClickListener {
        fun onItemClick(itemPosition: Int, pickerDialog: PickerDialog?, displayedValue: String)
    }

    /** The choice among [options]: a single-choice dialog, one at a time, that hands the chosen value on. */
    class PickerDialog(private val options: ChoiceOptions) {
        private var dialog: AlertDialog? = null

        fun show(activity: BaseActivity, displayedValue: String, listener: ValueUpdateListener<String>) {
            // A second show while the dialog is up does nothing, so repeated clicks open only one
            // dialog.
            if (dialog?.isShowing == true) return
            dialog = AlertDialog.Builder(activity)
                .setTitle(options.titleResId)
                .setSingleChoiceItems(options.values, options.values.indexOf(displayedValue)) { dialog, which ->
                    listener.onValueUpdated(options.values[which])
                    // The dialog closes right after the listener gets the value.
                    dialog.dismiss()
                }
                .show()
        }
    }
}

/** The values a selectable row offers, and the title of their picker. */
class ChoiceOptions(val values: Array<String>, val titleResId: Int)

/** A row of a label and its chosen value; a click opens the picker of [options]. */
class SelectableItem(
    layoutType: LayoutType,
    val label: TextResolver,
    val value: TextResolver,
    val clickListener: ContentViewModel.ItemClickListener,
    options: ChoiceOptions,
) : ContentViewModel(layoutType) {
    /**
     * Made once per item, so the one-dialog guard holds across rebinds of the row.
     */
    val pickerDialog = ContentViewModel.PickerDialog(options)
}

/** An answer of a question, checked when [selectedIndex] names its position; a click hands on its position. */
class RadioAnswerItem(
    layoutType: LayoutType,
    val text: String,
    val selectedIndex: () -> Int,
    val onSelected: (Int) -> Unit,
) : ContentViewModel(layoutType)

/** A row of text. */
class TextContentViewModel(val text: String) : ContentViewModel(LayoutType.TEXT)

/** A row of a picture. */
class ImageContentViewModel(var imageResolver: ImageResolver) : ContentViewModel(LayoutType.IMAGE)

/** A row of a video at [path]. */
class PathContentViewModel(var path: String) : ContentViewModel(LayoutType.VIDEO)
