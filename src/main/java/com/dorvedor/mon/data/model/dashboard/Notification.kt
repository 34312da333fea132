package com.dorvedor.mon.data.model.dashboard

import java.io.Serializable

/** A server notification for the patient (a card or a prompt), as GraphQL sends it. */
data class Notification(
    val id: String,
    val action: NotificationAction,
    val title: String?,
    val description: String?,
    val positiveButtonTitle: String?,
    val negativeButtonTitle: String?,
    val url: String?,
    val imageUrl: String?,
    /** The closing text of a recommendation's modal. */
    val footer: String? = null,
) : Serializable
