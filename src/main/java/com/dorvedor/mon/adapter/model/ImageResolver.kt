package com.dorvedor.mon.adapter.model

/** An image row's picture: the asset path its getter answers. */
class ImageResolver(val imageAssetGetter: (() -> String?)? = null)
