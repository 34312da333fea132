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
    var onItemSelected: ((Int) -> Unit)? = null

    private val items = ITEMS.associateWith { title ->
        TextView(context).apply {
            setText(title)
            gravity = Gravity.CENTER
            setPadding(0, PADDING, 0, PADDING)
            setOnClickListener { onItemSelected?.invoke(title) }
            this@BottomNavigation.addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    init {
        orientation = HORIZONTAL
        items.keys.forEach { updateItem(it, false, false) }
    }

    /** Marks the item of [title] as chosen or not. */
    fun updateItem(@StringRes title: Int, selected: Boolean, isQuickAction: Boolean) {
        items[title]?.apply {
            isSelected = selected
            setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            setTextColor(ContextCompat.getColor(context, if (selected) R.color.tab_selected else R.color.tab_unselected))
        }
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
