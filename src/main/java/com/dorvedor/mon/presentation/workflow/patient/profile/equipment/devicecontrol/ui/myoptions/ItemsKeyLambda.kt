/*
 * Maps a list index to the key that key computes for the item at that index.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

class ItemsKeyLambda(
	private val key: (Any?) -> Any?,
	private val items: List<*>
) : Function1<Int, Any?> {
	override fun invoke(index: Int): Any? = key(items[index])
}
