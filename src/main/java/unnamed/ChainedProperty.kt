/*
 * A value property that is also a two-argument function; toBuilder returns a builder of the same
 * shape, or null.
 */
package unnamed

interface ChainedProperty<D, E, V> : ValueProperty<V>, ComposeBiFunction<D, E, V> {

    interface ChainedPropertyBuilder<D, E, V> : ValueProperty.Builder<V>, ComposeBiFunction<D, E, V>

    override fun toBuilder(): ChainedPropertyBuilder<D, E, V>?
}
