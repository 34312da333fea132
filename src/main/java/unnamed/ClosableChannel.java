/*
 * A Channel with Boolean as its second type, plus closing and a closed-state check.
 */
package unnamed;

public interface ClosableChannel<E> extends Channel<E, Boolean> {
    boolean isClosed();

    void close();
}
