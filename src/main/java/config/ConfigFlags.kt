/*
 * Compile-time switches that decide which optional screens are built, plus the theme that previews
 * draw in.
 */
package config

/** What this build of the app turns on. */
object ConfigFlags {
    /** Cookie consent goes through a consent provider's SDK; this build has none. */
    const val SHOULD_USE_COOKIE_CONSENT_PROVIDER = false

    /** The EU's regulatory screens stand in place of the consent row. */
    const val SHOW_EU_REGULATORY = false

    /** The About-app screen lists the impressum; this build bundles none. */
    const val SHOW_IMPRESSUM = false
}

/** The theme a preview is drawn in. */
object ThemeConfig {
    /**
     * A getter, so it reads theme.DefaultScreenVariant on each access.
     */
    val DEFAULT: theme.EquipmentVariant get() = theme.DefaultScreenVariant
}
