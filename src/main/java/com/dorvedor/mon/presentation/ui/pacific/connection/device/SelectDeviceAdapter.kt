/*
 * A fixed two-row list: the bound position alone picks both the row's label and which of the two
 * listeners a tap calls, so row 0 and row 1 never swap.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.device

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvedor.myair.apac.R

/** The two machine models to choose from, AS10 first and AS11 second, each with its listener. */
class SelectDeviceAdapter(
    private val airSense10Listener: OnItemClickListener,
    private val airSense11Listener: OnItemClickListener
) : RecyclerView.Adapter<SelectDeviceAdapter.ViewHolder>() {
    fun interface OnItemClickListener {
        fun onItemClick()
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * Always two rows; any position other than 0 gets the second row's label and listener.
     */
    override fun getItemCount() = 2

    /**
     * The layout's root must be a TextView, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_device, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.setText(if (position == 0) R.string.select_device_airsense10 else R.string.select_device_airsense11)
        holder.textView.setOnClickListener { (if (position == 0) airSense10Listener else airSense11Listener).onItemClick() }
    }
}
