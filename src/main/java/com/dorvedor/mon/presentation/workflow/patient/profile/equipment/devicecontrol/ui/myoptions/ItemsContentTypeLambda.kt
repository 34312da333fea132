/*
 * Maps a list index to the content type that contentType gives for the item at that index.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

class ItemsContentTypeLambda(
	private val contentType: (Any?) -> Any?,
	private val items: List<*>
) : Function1<Int, Any?> {
	override fun invoke(index: Int): Any? = contentType(items[index])
}
