/*
 * Draws the bar as one equal-width text item per string resource in ITEMS, keyed by that resource
 * id. Taps report the id through onItemSelected. select restyles every item so that only the
 * matching one is selected, bold and in the selected color, and updateItem rewrites one item's
 * text with or without a news mark.
 */
package com.dorvedor.mon.presentation.ui.base

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dorvedor.mon.R

/** The tab screens' bottom bar: one item a tab, the chosen one marked. */
class BottomNavigation(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Receives the tapped item's string resource id, not its position.
     */
    var onItemSelected: ((Int) -> Unit)? = null

    private val items = ITEMS.associateWith { title ->
        TextView(context).apply {
            setText(title)
            gravity = Gravity.CENTER
            setPadding(0, PADDING, 0, PADDING)
            setOnClickListener { onItemSelected?.invoke(title) }
            // Zero width with weight 1 splits the bar's width evenly among the items.
            this@BottomNavigation.addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    init {
        orientation = HORIZONTAL
        // 0 matches no resource id in the list, so every item starts in the unselected style.
        select(0)
    }

    /** Marks the item of [title] as the chosen one. */
    fun select(@StringRes title: Int) {
        items.forEach { (item, view) ->
            view.isSelected = item == title
            view.setTypeface(null, if (item == title) Typeface.BOLD else Typeface.NORMAL)
            view.setTextColor(ContextCompat.getColor(context, if (item == title) R.color.tab_selected else R.color.tab_unselected))
        }
    }

    /** Shows or hides the mark of news on the item of [title]. */
    fun updateItem(@StringRes title: Int, hasNews: Boolean, isQuickAction: Boolean) {
        // The text is rebuilt from the resource each time, so the mark never doubles; an id not in
        // the list changes nothing.
        items[title]?.text = context.getString(title) + if (hasNews) " \u2022" else ""
    }

    private companion object {
        const val PADDING = 24
        val ITEMS = listOf(
            R.string.global_nav_drawer_dashboard,
            R.string.global_nav_drawer_coaching,
            R.string.global_nav_drawer_equipment,
            R.string.global_nav_drawer_profile
        )
    }
}
