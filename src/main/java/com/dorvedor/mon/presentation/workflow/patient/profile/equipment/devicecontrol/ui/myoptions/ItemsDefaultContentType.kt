/*
 * Content-type function that returns null for every item it is given.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

class ItemsDefaultContentType : Function1<Any?, Nothing?> {
	override fun invoke(p1: Any?): Nothing? {
		return null
	}
}
