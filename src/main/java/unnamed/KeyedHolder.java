/*
 * Final generic subclass of BaseHolder that has two type parameters and no members of its own.
 */
package unnamed;

public final class KeyedHolder<T, K> extends BaseHolder {}
