package imagedata

import androidx.annotation.DrawableRes

typealias ImageModel = theme.ImageModel

fun ImageSource(url: String, @DrawableRes placeholderRes: Int) = theme.RemoteImage(url, placeholderRes)
