package com.dorvedor.extensions

import android.os.Bundle
import androidx.core.os.bundleOf

/** The map's entries as a Bundle's extras. */
fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())
