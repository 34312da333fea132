/*
 * Keeps one application-wide Context, stored by init, for code outside composition.
 */
package resources

import android.content.Context

/** The app's strings for code that has no Context of its own. */
object StringResources {
    /**
     * Being lateinit, reading it before init has run throws.
     */
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
