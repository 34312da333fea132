/*
 * Builds a theme RemoteImage from a url and a placeholder drawable under two signatures.
 */
package imagemodel

import androidx.annotation.DrawableRes

typealias ImageModel = theme.ImageModel

/** A remote image with its placeholder; [retries] is how often loading may be tried again. */
@Suppress("UNUSED_PARAMETER")
fun ImageSource(url: String, @DrawableRes placeholderRes: Int, retries: Int) = theme.RemoteImage(url, placeholderRes)

/**
 * Builds the same RemoteImage as the three-argument form.
 */
fun ImageSource(imageUrl: String, @DrawableRes placeholderImageRes: Int) = theme.RemoteImage(imageUrl, placeholderImageRes)
