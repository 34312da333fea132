/*
 * Builds a media-with-content item view model from an image-with-content card. The card's image
 * asset becomes an image resolver, and its header, subheader and body pass through unchanged. Each
 * button contributes its label and a click listener built from its action, using the activity
 * getter, analytics reporter, smart coaching id, post-click callback and that button's own smart
 * coaching button type.
 */
package com.dorvedor.mon.data.model.dashboard.card.provider

import analytics.AnalyticsReporter
import android.app.Activity
import com.dorvedor.mon.adapter.LayoutType
import com.dorvedor.mon.data.model.dashboard.card.Card
import com.dorvedor.mon.data.model.dashboard.card.handler.DismissActionHandler
import viewmodel.ItemListViewModel
import viewmodel.MediaWithContentViewModel

/**
 * Image with content view model provider
 */
class MediaWithContentItemListViewModelProvider(override val cardData: Card.ImageWithContent): ItemListViewModelProvider {

  override fun toViewModel(activityGetter: () -> Activity,
                                  analyticsReporter: AnalyticsReporter,
                                  dismissHandler: DismissActionHandler.DismissHandler?,
                                  postClickListener: ((String, String) -> Unit)?
  ): ItemListViewModel {
    // The primary button is non-null, so its label and listener are always built. The secondary
    // button uses safe calls, so its label and listener are both null together when the card has
    // none.
    return MediaWithContentViewModel(LayoutType.CARDVIEW_MEDIA_WITH_CONTENT,
                                   cardData.imageAsset.toImageResolver(),
                                   cardData.header,
                                   cardData.subheader,
                                   cardData.body,
                                   cardData.primaryButton.text(),
                                   cardData.primaryButton.action.toClickListener(activityGetter, analyticsReporter, cardData.smartCoachingId, postClickListener = postClickListener, smartCoachingButtonType = cardData.primaryButton.smartCoachingButtonType),
                                   cardData.secondaryButton?.text(),
                                   cardData.secondaryButton?.action?.toClickListener(activityGetter, analyticsReporter, cardData.smartCoachingId, postClickListener = postClickListener, smartCoachingButtonType = cardData.secondaryButton.smartCoachingButtonType),
    )
  }
}
