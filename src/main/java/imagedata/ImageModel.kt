/*
 * Builders for the theme's image models under this package's names.
 */
package imagedata

import androidx.annotation.DrawableRes

typealias ImageModel = theme.ImageModel

fun ImageSource(url: String, @DrawableRes placeholderRes: Int) = theme.RemoteImage(url, placeholderRes)

typealias ImageUrl = theme.RemoteImage

/** An image with its description: a remote one, or a drawable. */
@JvmName("imageSourceOfRemote")
fun ImageSource(contentDescription: String?, remote: theme.RemoteImage) = theme.ImageModel(contentDescription, remote)

/**
 * This name is required because this overload and the url one above share a JVM signature. A
 * non-null String first argument selects the url overload; this overload needs a nullable argument
 * or null.
 */
@JvmName("imageSourceOfDrawable")
fun ImageSource(contentDescription: String?, @DrawableRes drawableRes: Int) = theme.ImageModel(contentDescription, drawableRes)
