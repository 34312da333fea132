/*
 * Folds context elements: the result is true once the incoming flag is true or the element is a
 * ContextMarker.
 */
package unnamed;

public final class RetryDecider implements ComposeBiFunction {
    @Override
    public final Object invoke(Object isError, Object error) {
        boolean matched = (Boolean) isError;
        ContextSet.Element element = (ContextSet.Element) error;
        return matched || element instanceof ContextMarker;
    }
}
