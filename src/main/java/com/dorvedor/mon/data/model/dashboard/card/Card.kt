/*
 * Models the dashboard's cards as a sealed hierarchy: the base class carries the fields every card
 * shares, and each subclass adds what its layout shows. Buttons and tappable cards hold an Action,
 * from which a handler is built later; Webview and video actions take the card's smartCoachingId
 * at that point. TherapyCard fixes its shared fields instead of taking them from the server:
 * analytics id and feature "therapy", sort priority 0.
 */
package com.dorvedor.mon.data.model.dashboard.card

/**
 * A dashboard card (the schema's cards of GetDashboard's sections): its analytics id, the feature it
 * belongs to, where it sorts, its smart-coaching id and what each kind shows.
 */
sealed class Card(val analyticsId: String, val feature: String, val sortPriority: Int, val smartCoachingId: String?) {
    /** A card's button: its text, its action and the smart-coaching button type it reports. */
    data class Button(val text: String?, val action: Action, val smartCoachingButtonType: String?) {
        /**
         * Gives "" for a button without text, so views need no null check.
         */
        fun text(): String = text.orEmpty()
    }

    /** An image by address (remote) or by the app's own name (local). */
    data class ImageAsset(val url: String?, val name: String?)

    /**
     * The goal period's dates stay as the server's text and may be null, and action may be null
     * too.
     */
    class Goal(
        analyticsId: String, feature: String, sortPriority: Int, smartCoachingId: String?,
        val hasSleepData: Boolean, val requiredHoursPerNight: Int, val numberOfNightsGoal: Int, val nightsAchieved: Int,
        val goalPeriodStartDate: String?, val goalPeriodEndDate: String?, val action: Action?
    ) : Card(analyticsId, feature, sortPriority, smartCoachingId)

    /**
     * bottomButtons is never null but may be empty; topRightButton and action are optional.
     */
    class Icon(
        analyticsId: String, feature: String, sortPriority: Int, smartCoachingId: String?,
        val header: String?, val body: String?, val icon: ImageAsset?, val action: Action?, val bottomButtons: List<Button>, val topRightButton: Button?
    ) : Card(analyticsId, feature, sortPriority, smartCoachingId)

    /**
     * The only kind whose primary button is required; the secondary one may be absent.
     */
    class ImageWithContent(
        analyticsId: String, feature: String, sortPriority: Int, smartCoachingId: String?,
        val header: String?, val subheader: String?, val body: String?, val imageAsset: ImageAsset?, val primaryButton: Button, val secondaryButton: Button?
    ) : Card(analyticsId, feature, sortPriority, smartCoachingId)

    /**
     * body is required here, while header and all three buttons may be null.
     */
    class Gradient(
        analyticsId: String, feature: String, sortPriority: Int, smartCoachingId: String?,
        val header: String?, val body: String, val primaryButton: Button?, val secondaryButton: Button?, val topRightButton: Button?
    ) : Card(analyticsId, feature, sortPriority, smartCoachingId)

    class Progress(
        analyticsId: String, feature: String, sortPriority: Int, smartCoachingId: String?,
        val title: String?, val header: String?, val subheader: String?, val secondarySubheader: String?, val body: String?,
        val iconUrl: String?, val segmentColors: List<String>
    ) : Card(analyticsId, feature, sortPriority, smartCoachingId)

    class Title(
        analyticsId: String, feature: String, sortPriority: Int, smartCoachingId: String?,
        val title: String?, val subheader: String?, val body: String?, val button: Button?
    ) : Card(analyticsId, feature, sortPriority, smartCoachingId)

    /** The last night's therapy: its date, score and usage (null before any night is recorded). */
    class TherapyCard(val date: String?, val sleepScore: Int?, val usageMinutes: Int?) :
        Card("therapy", "therapy", 0, null)
}
