/*
 * Loading states for a screen; out T lets the cases without data serve as every Resource type.
 */
package resource

/** A screen's state of loading: nothing asked yet, under way, its data, or its error. */
sealed interface Resource<out T> {
    data object Idle : Resource<Nothing>

    data object Loading : Resource<Nothing>

    data class Success<out T>(val data: T) : Resource<T> {
        /**
         * Another name for data.
         */
        val value: T get() = data
    }

    data class Error(val message: String?, val throwable: Throwable? = null) : Resource<Nothing>
}
