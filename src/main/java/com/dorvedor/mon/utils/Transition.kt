package com.dorvedor.mon.utils

import androidx.annotation.AnimRes
import com.dorvedor.mon.R

/** How a screen comes in and goes out: the animations of opening it and of closing it again. */
enum class Transition(
    @AnimRes val enterAnim: Int,
    @AnimRes val exitAnim: Int,
    @AnimRes val closeEnterAnim: Int,
    @AnimRes val closeExitAnim: Int
) {
    /** The next step of a flow, from the side. */
    Push(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right),

    /** A screen over the current one, from below. */
    Modal(R.anim.slide_in_up, R.anim.stay, R.anim.stay, R.anim.slide_out_down),

    /** Another tab, in place. */
    Expand(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
}
