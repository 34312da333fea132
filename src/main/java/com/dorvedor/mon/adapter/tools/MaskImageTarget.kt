/*
 * Receives the outcome of a Picasso load into an image view. It shows the optional progress bar
 * while the load runs and hides it once a bitmap or a failure arrives.
 */
package com.dorvedor.mon.adapter.tools

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/** Loads a mask's picture into [imageView], with [progressBar] shown until it (or its placeholder) is there. */
class MaskImageTarget(private val imageView: ImageView, private val progressBar: ProgressBar?) : Target {
    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        progressBar?.visibility = View.GONE
        imageView.setImageBitmap(bitmap)
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        progressBar?.visibility = View.GONE
        // On failure the error drawable is shown. It may be null, and then the image is cleared.
        imageView.setImageDrawable(errorDrawable)
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        progressBar?.visibility = View.VISIBLE
    }
}
