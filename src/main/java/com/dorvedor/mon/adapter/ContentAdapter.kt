/*
 * Shows a fixed list of row models in a RecyclerView and builds each row's views in code. The
 * item's LayoutType ordinal is the view type, and onCreateViewHolder maps it back to a view.
 * onBindViewHolder then casts that view by the item's class, so each item's layoutType must match
 * its class. Two flags set from outside govern the rows: one disables rows on every bind, and the
 * other blocks only the picker click.
 */
package com.dorvedor.mon.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.dorvedor.mon.adapter.model.ContentViewModel
import com.dorvedor.mon.adapter.model.ImageContentViewModel
import com.dorvedor.mon.adapter.model.PathContentViewModel
import com.dorvedor.mon.adapter.model.RadioAnswerItem
import com.dorvedor.mon.adapter.model.SelectableItem
import com.dorvedor.mon.adapter.model.TextContentViewModel
import com.dorvedor.mon.data.net.patient.api.UrlResolver
import com.squareup.picasso.Picasso

/** Shows [items] as rows: selectable values with their pickers, radio answers, texts, pictures and videos. */
class ContentAdapter(
    private val context: Context,
    private val items: List<ContentViewModel>,
    private val onItemClicked: ((Int) -> Unit)?,
) : RecyclerView.Adapter<ContentAdapter.RowHolder>() {
    private var itemsEnabled = true
    private var selectionEnabled = true

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setItemsEnabled(enabled: Boolean) {
        itemsEnabled = enabled
        /**
         * The enabled state is applied at bind time, so every row is bound again.
         */
        notifyDataSetChanged()
    }

    fun setSelectionEnabled(enabled: Boolean) {
        // No rebind is needed, because the flag is read when a row is clicked.
        selectionEnabled = enabled
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].layoutType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        // SELECTABLE_EDIT_TEXT gives a vertical pair of TextViews, label first and value second,
        // which onBindViewHolder reads by index.
        val view = when (LayoutType.entries[viewType]) {
            LayoutType.SELECTABLE_EDIT_TEXT -> LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context))
                addView(TextView(context))
            }
            LayoutType.RADIO_BUTTON -> RadioButton(context)
            LayoutType.IMAGE -> ImageView(context).apply { adjustViewBounds = true }
            LayoutType.VIDEO -> VideoView(context)
            LayoutType.TEXT -> TextView(context)
        }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RowHolder(view)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val view = holder.itemView
        view.isEnabled = itemsEnabled
        when (val item = items[position]) {
            is SelectableItem -> {
                val row = view as LinearLayout
                (row.getChildAt(0) as TextView).text = item.label.resolve(context)
                // A null value shows as empty text and is passed to the picker as the displayed
                // value.
                val value = item.value.resolve(context).orEmpty()
                (row.getChildAt(1) as TextView).text = value
                row.setOnClickListener {
                    // bindingAdapterPosition is read at click time, so it is the row's current
                    // place rather than the place it was bound at.
                    if (selectionEnabled && itemsEnabled) item.clickListener.onItemClick(holder.bindingAdapterPosition, item.pickerDialog, value)
                }
            }
            is RadioAnswerItem -> (view as RadioButton).apply {
                text = item.text
                // The row is checked when selectedIndex returns its position; for example, 2
                // checks the third row. The index is read again on each bind.
                isChecked = item.selectedIndex() == position
                setOnClickListener {
                    item.onSelected(holder.bindingAdapterPosition)
                    onItemClicked?.invoke(holder.bindingAdapterPosition)
                }
            }
            is TextContentViewModel -> (view as TextView).text = item.text
            is ImageContentViewModel -> item.imageResolver.imageAssetGetter?.invoke()?.let {
                Picasso.get().load(UrlResolver.resolve(it)).into(view as ImageView)
            }
            is PathContentViewModel -> (view as VideoView).setVideoURI(Uri.parse(item.path))
        }
        // Selectable and radio rows keep their own listeners, and every other row reports its
        // position to onItemClicked.
        onItemClicked?.let { click -> if (items[position] !is SelectableItem && items[position] !is RadioAnswerItem) view.setOnClickListener { click(holder.bindingAdapterPosition) } }
    }
}
