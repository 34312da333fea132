/*
 * Checks the clear icon of ClearableEditText in a bare activity. The icon appears only when the
 * field has both focus and text, and a tap on it empties the field while a tap elsewhere does not.
 */
package com.dorvedor.mon.adapter.tools

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClearableEditTextTest {
    @Test
    fun theClearIconShowsWhileTheFieldHasFocusAndTextAndATapOnItClearsTheText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = ClearableEditText(activity, null)
        activity.setContentView(field)
        shadowOf(Looper.getMainLooper()).idle()

        field.setText("alex.morgan@example.com")
        // Text set before the field has focus leaves the right-hand compound drawable, index 2,
        // empty.
        assertNull(field.compoundDrawables[2])
        field.requestFocus()
        // The text is changed after focus so that a change happens while the field is focused.
        field.setText("alex.morgan@example.com ")
        val icon = field.compoundDrawables[2]
        assertNotNull(icon)

        // A down and an up at the same point make one tap, taken at the field's vertical middle.
        fun tap(x: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            field.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, field.height / 2f, 0))
        }
        tap(field.paddingLeft + 1f)
        assertEquals("alex.morgan@example.com ", field.text.toString())
        // Here x is the icon's centre: the width less the right padding less half the icon's
        // width.
        tap(field.width - field.paddingRight - icon!!.intrinsicWidth / 2f)
        assertEquals("", field.text.toString())
        assertNull(field.compoundDrawables[2])
    }
}
