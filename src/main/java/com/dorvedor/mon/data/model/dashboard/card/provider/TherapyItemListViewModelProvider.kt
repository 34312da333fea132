/*
 * Wraps a card together with a caller-supplied factory, so turning the card into an item list view
 * model just invokes that factory with the activity getter. The nested additional-info data class
 * holds optional therapy summary fields. Every field is nullable and defaults to null except the
 * no-data flag, which defaults to false, and the class produces its JSON text through the shared
 * GsonUtil.gson object.
 */
package com.dorvedor.mon.data.model.dashboard.card.provider

import analytics.AnalyticsReporter
import android.app.Activity
import ca.c_2
import com.dorvedor.mon.data.model.dashboard.card.Card
import com.dorvedor.mon.data.model.dashboard.card.handler.DismissActionHandler
import com.dorvedor.serializable.GsonUtil
import com.dorvedor.serializable.JsonSerializable
import viewmodel.ItemListViewModel

class TherapyItemListViewModelProvider(override val cardData: Card, private val toViewModel: (() -> Activity) -> ItemListViewModel): ItemListViewModelProvider {
  /**
   * Only the activity getter reaches the factory. The analytics reporter, dismiss handler and
   * post-click callback are not passed on, so any click or dismiss behaviour has to be set up
   * inside the factory itself.
   */
  override fun toViewModel(activityGetter: () -> Activity, analyticsReporter: AnalyticsReporter, dismissHandler: DismissActionHandler.DismissHandler?, postClickListener: ((String, String) -> Unit)?): ItemListViewModel {
    return toViewModel.invoke(activityGetter)
  }

  data class AdditionalInfo(@c_2("dateText") var dateText: String? = null,
                                   @c_2("scoreValue") var scoreValue: Int? = null,
                                   @c_2("scoreValueText") var scoreValueText: String? = null,
                                   @c_2("therapyMessage") var therapyMessage: String? = null,
                                   @c_2("therapyExplanation") var therapyExplanation: String? = null,
                                   @c_2("usage") var usage: String? = null,
                                   @c_2("maskSeal") var maskSeal: String? = null,
                                   @c_2("events") var events: String? = null,
                                   @c_2("maskOnOff") var maskOnOff: String? = null,
                                   @c_2("firstName") var firstName: String? = null,
                                   @c_2("isNoData") var isNoData: Boolean = false) : JsonSerializable {

    override fun toJson(): String {
      return GsonUtil.gson.m(this)
    }
  }
}
