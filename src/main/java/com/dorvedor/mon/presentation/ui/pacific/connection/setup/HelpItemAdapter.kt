/*
 * Shows each string id as a row of text and, on a tap, starts an intent whose only extra is that
 * id; rows are read from the list given at construction.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.setup

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvedor.myair.apac.R

/**
 * The help list's items (string ids). A tap starts an intent that carries the item's string id,
 * which the hosting screen reads to act on the item.
 */
class HelpItemAdapter(private val items: List<Int>) : RecyclerView.Adapter<HelpItemAdapter.ViewHolder>() {
    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount() = items.size

    /**
     * Reuses the device row layout, whose root must be a TextView for the cast to hold.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_device, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.setText(items[position])
        holder.textView.setOnClickListener {
            // The extra is the string resource id, not the resolved text.
            it.context.startActivity(Intent().putExtra("com.dorvedor.mon.adapter.item_list_text_view_model.param", items[position]))
        }
    }
}
